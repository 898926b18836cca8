package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import gp.ggoqgg_2;
import gp.ogoogoq_2;

import gpgop.gor_2;

import grqgorrq.prorrg_2;

import qpprpp.qoqqgo;

/**
 * Each override only calls super and narrows the return type, so option chains keep this type. The
 * casts assume super returns this instance or a copy of the same runtime class. A superclass
 * method that built a plain gor_2 would throw ClassCastException here.
 */
public final class GlideRequestOptions extends gor_2 {
    @Override
    public <Y> GlideRequestOptions rro(ggoqgg_2<Y> key, Y value) {
        return (GlideRequestOptions) super.rro(key, value);
    }

    @Override
    public GlideRequestOptions qgggrgr() {
        return (GlideRequestOptions) super.qgggrgr();
    }

    @Override
    public GlideRequestOptions gprrr(int value) {
        return (GlideRequestOptions) super.gprrr(value);
    }

    @Override
    public GlideRequestOptions rp(Priority priority) {
        return (GlideRequestOptions) super.rp(priority);
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast holds only while the superclass copy keeps the runtime class, as Object.clone
        // does.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions prpr(ogoogoq_2<Bitmap> param) {
        return (GlideRequestOptions) super.prpr(param);
    }

    @Override
    public GlideRequestOptions pqpg(int value) {
        return (GlideRequestOptions) super.pqpg(value);
    }

    @Override
    public GlideRequestOptions qgooopo(gpgop.qgooopo_2<?> options) {
        // GlideRequests.setRequestOptions calls this to adopt options that are not yet
        // GlideRequestOptions.
        return (GlideRequestOptions) super.qgooopo(options);
    }

    @Override
    public GlideRequestOptions pq(Class<?> type) {
        return (GlideRequestOptions) super.pq(type);
    }

    @Override
    public GlideRequestOptions ppgqp() {
        return (GlideRequestOptions) super.ppgqp();
    }

    @Override
    public GlideRequestOptions proqqg(float value) {
        return (GlideRequestOptions) super.proqqg(value);
    }

    @Override
    public GlideRequestOptions qrpgooqpq(int first, int second) {
        return (GlideRequestOptions) super.qrpgooqpq(first, second);
    }

    @Override
    public GlideRequestOptions og(gp.pq_2 param) {
        return (GlideRequestOptions) super.og(param);
    }

    @Override
    public GlideRequestOptions pgopqp(boolean flag) {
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
        return (GlideRequestOptions) super.por();
    }
}
