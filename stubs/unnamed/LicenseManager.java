// Stand-in for the outside licence SDK's LicenseManager (package unnamed), which cannot be had.
// Its licence server always refuses: the MIDlet is never handed on to constructorMainApp() /
// startMainApp(), and the refusal is shown on the MIDlet's display.
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class LicenseManager {

	private MIDlet midlet;

	public LicenseManager(MIDlet midlet, String appId) {

		this.midlet = midlet;
		Form refused = new Form("Licence");
		refused.append("The licence was refused.");
		Display.getDisplay(midlet).setCurrent(refused);
	}

	public void exit() {

		midlet.notifyDestroyed();
	}

	public void resume(Displayable displayable) {

		Display.getDisplay(midlet).setCurrent(displayable);
	}

	// the full-screen ad: there is none, so it hands straight back
	public void showFull() {

		((AdListener) midlet).resumeMainApp();
	}
}
