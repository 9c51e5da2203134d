package selviria.mirrorphoto.threedmirrorphoto;

/**
 * Told which entry of a ModeAdapter list was tapped.
 */
interface EffectSelectListener {
	void onEffectSelected(int position);
}
