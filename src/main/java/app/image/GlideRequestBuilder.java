/*
 * Narrows Glide's RequestBuilder so that chained option calls return GlideRequestBuilder instead
 * of the base type. Each override passes its arguments unchanged to the superclass and casts the
 * result. None of them adds state or behavior. GlideRequests.as creates instances from its own
 * glide and context fields and passes itself as the request manager. Callers can then chain
 * options and still hold the narrowed type. Each cast succeeds only while the superclass returns
 * this builder or a copy with the same runtime class.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import qpprpp.qoqqgo;

/**
 * TranscodeType is the class the finished request produces, for example Bitmap when the builder
 * comes from asBitmap.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * All four arguments go straight to the superclass. GlideRequests.as supplies glide and
     * context from its fields and itself as the manager.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> gpqqg(RequestListener<TranscodeType> param) {
        // The listener is forwarded unchanged. The cast depends on super handing back this builder
        // and not a new base instance.
        return (GlideRequestBuilder<TranscodeType>) super.gpqqg(param);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> key, Y value) {
        // Y ties the value's type to its Option key at compile time, so a mismatched pair will not
        // compile.
        return (GlideRequestBuilder<TranscodeType>) super.set(key, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> por() {
        return (GlideRequestBuilder<TranscodeType>) super.por();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        // Narrowing this overload lets a chain that starts with a String model keep
        // GlideRequestBuilder for later option calls.
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> prpr(Transformation<Bitmap> param) {
        return (GlideRequestBuilder<TranscodeType>) super.prpr(param);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> orq(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.orq(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> type) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(type);
    }

    /**
     * The varargs array is passed through as is. A call with no arguments sends an empty array to
     * super.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> pp(Transformation<Bitmap>... params) {
        return (GlideRequestBuilder<TranscodeType>) super.pp(params);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> rrogoqrqr() {
        return (GlideRequestBuilder<TranscodeType>) super.rrogoqrqr();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height reach super unchanged, because this override checks no range.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> ggoqgg(grqgorrq.prorrg_2 param) {
        return (GlideRequestBuilder<TranscodeType>) super.ggoqgg(param);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> gq() {
        return (GlideRequestBuilder<TranscodeType>) super.gq();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float value) {
        // No range check on the multiplier happens in this override.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> pgopqp(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.pgopqp(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> pqqpoo(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.pqqpoo(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> ogoqrrpq() {
        return (GlideRequestBuilder<TranscodeType>) super.ogoqrrpq();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> ppgqp() {
        return (GlideRequestBuilder<TranscodeType>) super.ppgqp();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // The parameter is BaseRequestOptions, so either GlideRequestOptions or plain
        // RequestOptions can be merged into this builder.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> gor(qoqqgo param) {
        return (GlideRequestBuilder<TranscodeType>) super.gor(param);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> og(gp.pq_2 param) {
        return (GlideRequestBuilder<TranscodeType>) super.og(param);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> pqpg(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.pqpg(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because a copy made through Object.clone keeps the runtime class
        // GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
