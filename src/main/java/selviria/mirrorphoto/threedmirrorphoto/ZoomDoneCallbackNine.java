/*
 * Adds nothing to ZoomDoneCallback and only gives the callback a separate type.
 */
package selviria.mirrorphoto.threedmirrorphoto;

interface ZoomDoneCallbackNine extends ZoomDoneCallback {
}
