package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.Renderer;
import studio.daldefen.ottnavigator.integration.cast.RendererDiscovery;

/**
 * "Add a TV" of the send-to-TV menu (ArgTask 14): the entered text is the address of a renderer's
 * device description (http:// is put in front when no scheme is given). The description is read
 * in the background and the renderer is listed in DeviceRegistry like one the search found,
 * replacing one with the same udn. An address that gives no renderer is logged and lists nothing.
 */
public final class RendererAddressAction implements Function1<String, Unit> {
    public final Activity activity;

    public RendererAddressAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Unit.INSTANCE;
        }
        String address = text.trim();
        String location = address.contains("://") ? address : "http://" + address;
        Thread describing = new Thread(() -> {
            try {
                Renderer renderer = RendererDiscovery.describe(location);
                if (renderer == null) {
                    return;
                }
                for (Renderer known : DeviceRegistry.devices) {
                    if (ObjectUtils.areEqual(known.uuid, renderer.uuid)) {
                        DeviceRegistry.devices.remove(known);
                    }
                }
                DeviceRegistry.devices.add(renderer);
                DeviceRegistry.notifyChanged();
            } catch (Exception e) {
                Clock.log(e, null);
            }
        }, "upnp-describe");
        describing.setDaemon(true);
        describing.start();
        return Unit.INSTANCE;
    }
}
