// Stand-in for the outside ad SDK's AdManager (package unnamed), which cannot be had: a blank
// placeholder banner, and no ad behind it.
package unnamed;

import javax.microedition.lcdui.Image;

public class AdManager {

	public static Image bannerImage;

	public AdManager(AdListener listener, String appId) {

		bannerImage = Image.createImage(120, 20);
	}

	public void showAd() {

		System.out.println("AdManager stand-in: no ad to open");
	}
}
