/*
 * A MirrorTimer under another name; it changes none of its parent's behaviour.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class ShapeTimer extends MirrorTimer {

	ShapeTimer(final MirrorOptionsActivity activity, long millisInFuture, long countDownInterval) {
		super(activity, millisInFuture, countDownInterval);
	}
}
