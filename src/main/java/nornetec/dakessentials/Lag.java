/*
 * Runs every server tick and records its time, so that getTPS can tell the ticks per second over
 * the latest ticks it holds.
 */
package nornetec.dakessentials;

public class Lag implements Runnable{
	// Times of the latest ticks, the oldest at count % ticks.length
	private static long[] ticks = new long[100];
	private static int count = 0;

	// Gives 20 until enough ticks are held
	public static double getTPS(){
		if (count < ticks.length){
			return 20;
		}
		long elapsed = System.nanoTime() - ticks[count % ticks.length];
		return ticks.length / (elapsed / 1000000000.0);
	}

	public void run(){
		ticks[count % ticks.length] = System.nanoTime();
		count++;
	}
}
