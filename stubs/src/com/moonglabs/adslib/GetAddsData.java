/*
 * Stand-in for the ads library's ad network, with no network: each request answers on a new
 * thread with a plain placeholder image of the asked size (200x200 where a size is 0) and a URL
 * on this machine.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    String appId;
    int width, height;
    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce, String adType, String fullScreen) {
        this.appId = appId;
        this.width = width == 0 ? 200 : width;
        this.height = height == 0 ? 200 : height;
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Image img = Image.createImage(width, height);
                Graphics g = img.getGraphics();
                g.setColor(200, 200, 200);
                g.fillRect(0, 0, width, height);
                Vector ads = new Vector();
                ads.addElement(img);
                ads.addElement("http://localhost/ads/" + appId);
                responce.adsReceived(ads);
            }
        }).start();
    }
}
