/*
 * Runnable that recenters the card's waves on its cover through updateWavesPosition.
 */
package unnamed;

public final class WavesRefresher implements Runnable {
    public final RadioCardView card;

    public WavesRefresher(RadioCardView localCard) {
        this.card = localCard;
    }

    @Override
    public final void run() {
        this.card.updateWavesPosition();
    }
}
