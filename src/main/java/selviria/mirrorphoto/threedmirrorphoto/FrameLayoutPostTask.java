package selviria.mirrorphoto.threedmirrorphoto;

/**
 * Runs once the board is measured: frameSize is its smaller side, maxDimension its larger.
 */
class FrameLayoutPostTask implements Runnable {
	final MirrorScrapbookActivity f;

	FrameLayoutPostTask(final MirrorScrapbookActivity activity) {
		this.f = activity;
	}

	@Override
	public void run() {
		int width = this.f.photoFrame.getWidth();
		int height = this.f.photoFrame.getHeight();
		this.f.frameSize = Math.min(width, height);
		this.f.maxDimension = Math.max(width, height);
	}
}
