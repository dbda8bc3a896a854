package unnamed;

/** Shows a link in the link manager's container, if the manager is still attached. */
public final class LinkAttachTask implements Runnable {
    public final LinkManager manager;
    public final LinkManager.LinkInfo link;

    public LinkAttachTask(LinkManager manager, LinkManager.LinkInfo link) {
        this.manager = manager;
        this.link = link;
    }

    @Override
    public final void run() {
        if (manager.isAttached()) {
            manager.attachLink(link);
        }
    }
}
