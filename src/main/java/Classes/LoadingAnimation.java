/*
 * Calls LoadingCanvas.mypaint once per scheduled timer run.
 */
package Classes;

import java.util.TimerTask;

//------------------------------------LoadingAnimation Class------------------------------------//	

class LoadingAnimation extends TimerTask {
	LoadingCanvas lc;
	public LoadingAnimation(LoadingCanvas lc){
		this.lc = lc;
	}
	public void run()
	{
		lc.mypaint();
	}
}
