// Stand-in for Coil's ImageRequest: the request a result answers; scale is its scale mode.
package coil.request;

public final class ImageRequest {
    public final int scale;

    public ImageRequest(int scale) {
        this.scale = scale;
    }
}
