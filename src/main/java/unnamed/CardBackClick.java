package unnamed;

import android.view.View;

/** The back button of the VOD card (touch layouts): closes the card. */
public final class CardBackClick implements View.OnClickListener {
    public final HostFragment host;

    public CardBackClick(HostFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.close();
    }
}
