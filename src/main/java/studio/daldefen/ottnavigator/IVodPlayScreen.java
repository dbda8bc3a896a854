package studio.daldefen.ottnavigator;

import unnamed.OverlayPanel;

/** A VOD player screen: it has a portrait overlay panel the player parts lay out and query. */
public interface IVodPlayScreen {
    OverlayPanel getOrientationPanel();
}
