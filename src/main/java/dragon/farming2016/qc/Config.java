/*
 * Holds one static flag, IsCheck, which GameDialogExit clears before finishing the activity.
 */
package dragon.farming2016.qc;

public class Config {
	
	public static boolean IsCheck = false;
	public Config() {
		
	}
	
	
}
