package app.ui.scroll.callback;

// Marker interface without members.
public interface ScrollCallbackMarker {
}
