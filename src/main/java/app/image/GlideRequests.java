package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides narrow the return types to GlideRequestBuilder, so callers can chain the app's option
 * methods without casting.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // This cast holds only because the superclass builds requests through as(), which is
        // overridden below.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Sets the default request options, converting them to {@link GlideRequestOptions} first.
     *
     * @param requestOptions The request options to apply as defaults.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other type are copied onto a new GlideRequestOptions, so the stored
        // defaults always have the app's subtype.
        if (!(requestOptions instanceof GlideRequestOptions)) {
            // 使用自定义的请求参数， 配置 Glide 的默认行为
            requestOptions = new GlideRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

    /**
     * Returns a new {@link GlideRequestBuilder} for a specific resource class.
     *
     * @param resourceClass The type of resource that will be loaded by the returned
     *                      {@link GlideRequestBuilder}.
     * @param <ResourceType> The type of resource.
     * @return A new {@link GlideRequestBuilder} to load the given resource class.
     *
     * @see #asBitmap()
     * @see #asDrawable()
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Must always return a GlideRequestBuilder, because every narrowing cast in this class
        // depends on it.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }
}
