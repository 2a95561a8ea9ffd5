/*
 * Builds a RoutingImageLoader from an ImageUrlParser and three lambda loaders that log what they
 * are asked, then loads one URL per scheme. Each known scheme reaches its own loader with only the
 * text after "://". For example, the third URL reaches the remote loader as "icons/radar.svg". An
 * http URL reaches none of them and gets back a request that is already done and delivers null.
 */
package com.fenlerix.androidCommons.services.imagehandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The image loader the app binds routes each icon URL by its scheme, without the scheme. */
public class RoutingImageLoaderTest {

    @Test
    public void routesByScheme() {
        List<String> asked = new ArrayList<>();
        ImageLoader data = icon -> { asked.add("data " + icon); return new DummyImageLoadingRequest(); };
        ImageLoader theme = icon -> { asked.add("theme " + icon); return new DummyImageLoadingRequest(); };
        ImageLoader remote = icon -> { asked.add("remote " + icon); return new DummyImageLoadingRequest(); };
        RoutingImageLoader loader = new RoutingImageLoader(new ImageUrlParser(), data, theme, remote);

        loader.load("themes_key://AlertFixedCamera");
        loader.load("data://<svg/>");
        loader.load("couchbase://icons/radar.svg");
        ImageRequest unknown = loader.load("http://elsewhere.example/icon.png");

        assertEquals(List.of("theme AlertFixedCamera", "data <svg/>", "remote icons/radar.svg"), asked);
        // The one-element array lets the lambda write a result, and it starts as "none" so a null
        // afterwards proves the callback ran.
        Object[] delivered = {"none"};
        // The callback runs at once because the request is already done.
        unknown.addCallback(drawable -> delivered[0] = drawable);
        assertNull(delivered[0]); // an unknown scheme loads nothing
        assertTrue(unknown.isDone());
    }
}
