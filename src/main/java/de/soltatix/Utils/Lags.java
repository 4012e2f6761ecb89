package de.soltatix.Utils;

/**
 * Scheduled by Main to run once every tick. Each run records when that tick happened, and getTPS()
 * measures the ticks per second over the last 100 recorded ticks, or fewer while fewer have run.
 */
public class Lags implements Runnable {
	private static final long[] TICKS = new long[100];
	private static int count = 0;

	/**
	 * Until two ticks are recorded there is nothing to measure, so the normal 20 is returned.
	 */
	public static double getTPS() {
		if (count < 2) {
			return 20.0;
		}
		int recorded = Math.min(count, TICKS.length);
		long newest = TICKS[(count - 1) % TICKS.length];
		long oldest = TICKS[(count - recorded) % TICKS.length];
		return (recorded - 1) * 1000000000.0 / (newest - oldest);
	}

	@Override
	public void run() {
		TICKS[count % TICKS.length] = System.nanoTime();
		count++;
	}
}
