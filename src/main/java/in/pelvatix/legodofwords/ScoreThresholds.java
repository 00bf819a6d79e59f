/*
 * Seven ascending score thresholds from 1000 to 14000; as interface fields they are static and
 * final and are shared by every implementing class.
 */
package in.pelvatix.legodofwords;

public interface ScoreThresholds {

	public final int[] scoreThresholds = {1000,2000,4000,6000,8000,12000,14000};

	
}
