/*
 * Packs one of two background jobs into a Runnable. Each constructor stores its arguments in the
 * same five shared fields and fixes kind, and run casts the fields back according to kind. Kind 0
 * issues one limited page fetch per channel group through the importer's lazily created session
 * and hands the results to a tagged action. Kind 1 loads a chapter node's children and hands them
 * to a callback, checking the provider again between the load and the delivery.
 */
package unnamed;

import kotlin.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs one of two deferred jobs, chosen by {@link #kind}:
 * <ul>
 * <li><b>0:</b> requests pages from the importer's session for every group in {@link #items}</li>
 * <li><b>1:</b> loads children of a node and passes them to a callback while the provider
 * still reports true</li>
 * </ul>
 */
public final class DeferredTask2 implements Runnable {

    /**
     * The same five fields hold different types for each kind, so the mapping in each constructor
     * and the casts in run must stay in step.
     */
    public final Object statusCodes;
    public final Object headers;
    public final Serializable host;

    public final Object items;
    public final Object context;
    public final int kind;

    public DeferredTask2(List itemList, Importer holderImporter, List statusList,
                         HashMap headerMap, ArrayList contextArrayList) {
        kind = 0;
        this.items = itemList;
        this.context = holderImporter;
        this.statusCodes = statusList;
        this.host = headerMap;

        this.headers = contextArrayList;
    }

    public DeferredTask2(Function0 booleanProvider, TreeIndex dataProvider,
                         ChapterNode chapterNode3, String prop, DpadScrollLambda callback) {
        kind = 1;
        this.items = booleanProvider;
        this.statusCodes = dataProvider;
        this.context = chapterNode3;
        this.host = prop;
        this.headers = callback;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                List groups = (List) this.items;
                Importer importer = (Importer) this.context;
                List statusList = (List) this.statusCodes;
                HashMap headerMap = (HashMap) this.host;
                ArrayList contextList = (ArrayList) this.headers;

                // Each group gets its own request. Only the group-name pair changes between
                // iterations; the other three pairs come from the string pools.
                for (ChannelGroup group : (List<ChannelGroup>) groups) {
                    PortalSession sessionD = (PortalSession) importer.sessionLazy.getValue();
                    Pair firstParam = new Pair(StringPoolA.decode(1), StringPoolB.decode(0));
                    Pair secondParam = new Pair(StringPoolC.decode(4), StringPoolC2.decode(0));
                    Pair groupParam = new Pair(StringPoolD.decode(1), group.name);
                    Pair lastParam = new Pair(StringPoolE.get(4), StringPoolF.get(0));
                    // Each TaggedAction receives the same status list, header map and context list
                    // instances, shared across all groups.
                    PortalSession.fetchPagesLimited(sessionD, kotlin.collections.MapsKt.mapOf(firstParam, secondParam, groupParam, lastParam),
                            new TaggedAction(importer, statusList, headerMap, contextList, 3), 0, false, null, 124);
                }
                return;
            }
            default: {
                Function0 provider = (Function0) this.items;
                TreeIndex dataProvider = (TreeIndex) this.statusCodes;
                ChapterNode chapterNode3 = (ChapterNode) this.context;
                String prop = (String) this.host;
                DpadScrollLambda callback = (DpadScrollLambda) this.headers;

                try {
                    // The provider is checked before the load and again after it, so children
                    // loaded after the provider turned false are dropped rather than delivered.
                    if ((Boolean) provider.invoke()) {
                        List<ChapterNode> childs = dataProvider.loadChildren(chapterNode3, prop);
                        if ((Boolean) provider.invoke()) {
                            callback.invoke(childs);
                        }
                    }
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                    // Any exception from the provider, the load or the callback is reported here
                    // instead of propagating to the thread that runs this task.
                    Clock.reportError(e, null);
                }
                return;
            }
        }
    }
}
