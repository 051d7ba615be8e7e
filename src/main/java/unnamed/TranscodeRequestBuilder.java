/*
 * Request builder subtype that adds no state and overrides the builder and option methods so
 * chained calls keep returning this type. Nearly every override delegates to the parent method and
 * downcasts the result; dontTransition instead sets its flag here and returns this. Both load
 * overloads go through loadModel, into goes through the parent's intoTarget, and clone,
 * buildRequest and copy all return the parent's copy.
 */
package unnamed;

import android.content.Context;

public final class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Arguments go straight to the parent.
     */
    public TranscodeRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder apply(RequestOptions requestOptions) {
        // The downcast is checked at run time; if the parent returned a different builder type, it
        // would throw ClassCastException. The same holds for every cast below.
        return (TranscodeRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final RequestBuilder load(Model model) {
        // Both load overloads route through loadModel; the String version passes the string as the
        // model.
        return (TranscodeRequestBuilder) loadModel(model);
    }
    @Override
    public final RequestBuilder load(String str) {
        return (TranscodeRequestBuilder) loadModel(str);
    }

    @Override
    public final RequestBuilder listener(RequestListenerOptions requestBuilder) {
        return (TranscodeRequestBuilder) super.listener(requestBuilder);
    }

    @Override
    public final BaseRequestOptions into(BaseRequestOptions mRequestWrapper) {
        // Delegates to the parent's intoTarget, not to a parent into.
        return (TranscodeRequestBuilder) super.intoTarget(mRequestWrapper);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Clones through the parent's copy, the same path used by buildRequest and copy.
        return (TranscodeRequestBuilder) super.copy();
    }

    @Override
    public final BaseRequestOptions buildRequest() {
        // Returns a copy of this builder rather than a built request.
        return (TranscodeRequestBuilder) super.copy();
    }

    @Override
    public final BaseRequestOptions as(Class cls) {
        return (TranscodeRequestBuilder) super.as(cls);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (TranscodeRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseRequestOptions thumbnail(ThumbnailOption option) {
        return (TranscodeRequestBuilder) super.thumbnail(option);
    }

    @Override
    public final BaseRequestOptions dontTransition() {
        // Sets the flag on this instance directly and returns it, without going through the
        // parent.
        this.transitionDisabled = true;
        return this;
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (TranscodeRequestBuilder) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (TranscodeRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (TranscodeRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions override(int mRequestWrapper, int scaleListener2) {
        // Both ints are passed to the parent override in the order received.
        return (TranscodeRequestBuilder) super.override(mRequestWrapper, scaleListener2);
    }

    @Override
    public final BaseRequestOptions placeholder() {
        return (TranscodeRequestBuilder) super.placeholder();
    }

    @Override
    public final BaseRequestOptions set(Option mRequestListener, Object mRequestWrapper) {
        return (TranscodeRequestBuilder) super.set(mRequestListener, mRequestWrapper);
    }

    @Override
    public final BaseRequestOptions addListener(RequestListener mRequestListener) {
        return (TranscodeRequestBuilder) super.addListener(mRequestListener);
    }

    @Override
    public final BaseRequestOptions clearListeners() {
        return (TranscodeRequestBuilder) super.clearListeners();
    }

    @Override
    public final BaseRequestOptions skipCache() {
        return (TranscodeRequestBuilder) super.skipCache();
    }

    @Override
    public final RequestBuilder transition(TransitionOptions dashSeamlessChangeRequest) {
        return (TranscodeRequestBuilder) super.transition(dashSeamlessChangeRequest);
    }

    @Override
    public final RequestBuilder intoTarget(BaseRequestOptions rd) {
        // Overridden so that into above also returns this subtype.
        return (TranscodeRequestBuilder) super.intoTarget(rd);
    }

    @Override
    public final RequestBuilder copy() {
        return (TranscodeRequestBuilder) super.copy();
    }

}
