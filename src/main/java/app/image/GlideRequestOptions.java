/*
 * Gives RequestOptions narrowed return types so that option chains started from it stay
 * GlideRequestOptions. GlideRequests.setRequestOptions creates a fresh instance and applies plain
 * options onto it before storing the result as the manager's default. The class keeps no fields of
 * its own, so all option state lives in RequestOptions.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import grqgorrq.prorrg_2;

import qpprpp.qoqqgo;

/**
 * Each override only calls super and narrows the return type, so option chains keep this type. The
 * casts assume super returns this instance or a copy of the same runtime class. A superclass
 * method that built a plain RequestOptions would throw ClassCastException here.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public <Y> GlideRequestOptions set(Option<Y> key, Y value) {
        // Y makes the key and value types agree at compile time. The pair is stored by super, not
        // here.
        return (GlideRequestOptions) super.set(key, value);
    }

    @Override
    public GlideRequestOptions qgggrgr() {
        return (GlideRequestOptions) super.qgggrgr();
    }

    @Override
    public GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy comes back as GlideRequestOptions only if super copies through Object.clone,
        // which keeps the runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions prpr(Transformation<Bitmap> param) {
        return (GlideRequestOptions) super.prpr(param);
    }

    @Override
    public GlideRequestOptions pqpg(int value) {
        return (GlideRequestOptions) super.pqpg(value);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // GlideRequests.setRequestOptions calls this on a new instance to copy a plain
        // RequestOptions into it. Super merges the argument's settings into this object.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions decode(Class<?> type) {
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    public GlideRequestOptions ppgqp() {
        return (GlideRequestOptions) super.ppgqp();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        // The multiplier is passed unchanged, with no range check here.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Width and height are forwarded as given, without any validation in this class.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions og(gp.pq_2 param) {
        return (GlideRequestOptions) super.og(param);
    }

    @Override
    public GlideRequestOptions pgopqp(boolean flag) {
        // The flag is forwarded without change. The meaning of true or false is decided entirely
        // by super.
        return (GlideRequestOptions) super.pgopqp(flag);
    }

    @Override
    public GlideRequestOptions rrogoqrqr() {
        return (GlideRequestOptions) super.rrogoqrqr();
    }

    @Override
    public GlideRequestOptions ggoqgg(prorrg_2 param) {
        return (GlideRequestOptions) super.ggoqgg(param);
    }

    @Override
    public GlideRequestOptions gor(qoqqgo param) {
        return (GlideRequestOptions) super.gor(param);
    }

    @Override
    public GlideRequestOptions pqqpoo(boolean flag) {
        return (GlideRequestOptions) super.pqqpoo(flag);
    }

    @Override
    public GlideRequestOptions gq() {
        return (GlideRequestOptions) super.gq();
    }

    @Override
    public GlideRequestOptions por() {
        // This method takes no arguments and only narrows the return type of super's result.
        return (GlideRequestOptions) super.por();
    }
}
