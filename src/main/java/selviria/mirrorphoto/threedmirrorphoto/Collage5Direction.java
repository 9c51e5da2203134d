/*
 * Picks the axis for Collage5Fragment.flipBitmap: HORIZONTAL negates the x scale and VERTICAL
 * negates the y scale.
 */
package selviria.mirrorphoto.threedmirrorphoto;

enum Collage5Direction {
	HORIZONTAL, VERTICAL
}
