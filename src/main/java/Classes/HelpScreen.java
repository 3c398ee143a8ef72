/*
 * Renders a scrolling help text for the menu canvas and handles its input. Each draw wraps
 * HelpText into rows with getTextRows and paints them in a clipped band between the top and bottom
 * ad strips. It advances a scroll offset when the text overflows, then draws ad separator lines
 * and a back icon. Select or a tap on either ad band opens GC.addURL1. The right soft key or the
 * back icon sets GC.Currentscreen to GC.MScreen.
 */
package Classes;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

        public MenuCanvas GC;
        /**
         * Fixed to the Constants canvas size when constructed, not read from the live canvas.
         */
        int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
        // Help 
        int Helpj, Helpy;
        /**
         * Scroll offset in pixels subtracted from each row's y; it persists between draws.
         */
        int ReduceHieghtBy = 0;
        /**
         * Each "!" at the start of a word ends the current row in getTextRows and is not drawn.
         */
        String HelpText = "How to use application : "
                + "!1. Launch application by clicking the app  icon. ! 2. Select start game to  begin. ! 3. Use 5 key or touch the screen to move the rescuer . ! 4. Rescue the kids from the  water. !  5. Beaware Of alien ships and winds.  ";
        String[] Helparray;
        Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        public HelpScreen(MenuCanvas GC) {
            this.GC = GC;
        }

        void draw(Graphics g) {
            // Rows are not cached, so the text is wrapped again on every draw.
            Helparray = getTextRows(HelpText, HelpFont, screenW);
            Helpy = 50 + 5;
            Helpj = 0;
            g.setFont(HelpFont);
            g.setColor(255, 255, 255);
             // The clip keeps rows inside the band that starts 50-AdsHeightDisplacement from the
             // top and ends the same distance from the bottom. With a displacement of 0 and a
             // 320-px screen, that is y 50..270.
             g.setClip(0, 50-GC.AdsHeightDisplacement, screenW, screenH - (50-GC.AdsHeightDisplacement)*2);
            while (Helpj < Helparray.length) {

                g.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy, 0);
                Helpy += HelpFont.getHeight();
                Helpj++;
            }
            // Helpy now holds the unscrolled bottom of the text. While it passes the bottom band,
            // the scroll offset grows by 5 px per frame, and starts again once the text has
            // scrolled above the top band.
            if (Helpy > screenH - 50+GC.AdsHeightDisplacement) {
                ReduceHieghtBy += 5;
                if (Helpy - ReduceHieghtBy < 50-GC.AdsHeightDisplacement) {
                    Helpy = 50 + 5;
                    ReduceHieghtBy = 0;
                }
            }
            // Restores the full clip so the separators and back icon outside the band are visible.
            g.setClip(0, 0, screenW, screenH);
            // Draw Add 

            drawAdd(g);
            // Draw  Back  
            drawBack(g);
        }

        /**
         * Draws a 2-px yellow rule under the top band when GC.addImg exists, and a 2-px black rule
         * above the bottom band when GC.addImg1 exists. Any exception is swallowed.
         */
        private void drawAdd(Graphics g) {
            try {
                if (GC.addImg != null) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50-GC.AdsHeightDisplacement, screenW, 2);

                }

                if (GC.addImg1 != null) {
                    g.setColor(0, 0, 0);
                    g.fillRect(0, screenH - 50+GC.AdsHeightDisplacement - 2, screenW, 2);
                }
            } catch (Exception e) {
            }

        }

        void drawBack(Graphics g) {
            // With x set to the screen width minus the icon width and a LEFT|TOP anchor, the icon
            // ends flush with the bottom-right corner.
            g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
        }

        void loadImage() {
        }

        /**
         * Same key codes as FullScreenAd; only select and the right soft key have an effect here.
         */
        protected void keyPressed(int keyCode) {
            switch (keyCode) {
                // Right soft key
                case -7:
                    HandleRight();
                    break;

                // Left soft key
                case -6:
                    HandleLeft();
                    break;

                // Select
                case -5:
                    HandelOKKey();
                    break;

                // Down
                case -2:
                    HandleDown();
                    break;

                // UP
                case -1:
                    HandleUp();
                    break;
            }
        }

        private void HandleUp() {
        }

        private void HandleDown() {
        }

        /**
         * Opens GC.addURL1 through the midlet; any exception only prints a message.
         */
        private void HandelOKKey() {
            try {
                GC.AppMidlet.platformRequest(GC.addURL1);

            } catch (Exception ee) {
                System.out.println("Add");
            }
        }

        private void HandleLeft() {
        }

        private void HandleRight() {
            GC.Currentscreen = GC.MScreen;
        }

        /**
         * Only logs which ad band was pressed, using fixed 50-px bands; the action happens on
         * release.
         */
        void calculateSelectionitem(int x, int y) {
            if (y < 50) {
                System.out.println("Top ADS");
            } else if (y >= screenH - 50) {
                System.out.println("Bottum ADS");
            }
        }

        protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
        }

        protected void pointerReleased(int x, int y) {

            // Bottom band minus the back icon's rectangle: either the full width above the icon's
            // top, or the area left of the icon down to the screen bottom. This band and the top
            // band both route through the select handler.
            if ((x > 0 && x < screenW) && (y > screenH -50 && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - 50 && y < screenH)) {
                keyPressed(-5);
            } else if (x > 0 && x < screenW && y > 0 && y < 50) {
                keyPressed(-5);
            } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
                // Tap inside the back icon's rectangle in the bottom-right corner.
                GC.Currentscreen = GC.MScreen;

            }

        }

        protected void pointerDragged(int x, int y) {
        }

        /**
         * Splits text on single spaces and fills rows greedily up to width, measuring with font.
         * When a token makes a row too wide, it moves to a new row; a lone token wider than width
         * still gets its own row. Example with width 100 and a space width of 5: tokens of 40 and
         * 50 give 95 and stay together, and a third token of 30 gives 130, so the row is emitted
         * and the next one starts at 30. Empty text yields no rows.
         */
        public static String[] getTextRows(String text, Font font, int width) {
            char spaceChar = ' ';
            String nextChar = "";
            String rowBreak = "!";
            Vector rowsVector = new Vector();
            StringBuffer currentRowText = new StringBuffer();
            int prevIndex = 0;
            int currIndex = text.indexOf(spaceChar);
            if (currIndex == -1) {
                currIndex = text.length();
            }

            int rowWidth = 0;
            int tokenWidth = 0;
            int whitespaceWidth = font.stringWidth(" ");
            String currentToken = null;
            while (currIndex != -1) {
                currentToken = text.substring(prevIndex, currIndex);
                // Lookahead at the character after the space; it is refreshed only when currIndex
                // < text.length()-3, and otherwise keeps its previous value.
                if (currIndex < text.length() - 3) {
                    nextChar = text.substring(currIndex + 1, currIndex + 2);
                }

                tokenWidth = font.stringWidth(currentToken);

                rowWidth += tokenWidth;
                if (currentRowText.length() > 0) {
                    rowWidth += whitespaceWidth;
                }
                // A "!" lookahead ends the row after the current token, whatever the width.
                if ((currentRowText.length() > 0 && rowWidth > width) || rowBreak.equalsIgnoreCase(nextChar)) {
                    // Row becomes too wide, skip to next row.
                    if (rowBreak.equalsIgnoreCase(nextChar)) {
                        // End of line Character encountered
                        currentRowText.append(currentToken);
                    }
                    rowsVector.addElement(currentRowText.toString());
                    currentRowText.setLength(0);
                    if (!rowBreak.equalsIgnoreCase(nextChar)) {
                        // no end of line char encountered
                        currentRowText.append(currentToken);
                    }

                    // The new row starts with the width of the token carried over to it, or empty
                    // after a marker.
                    rowWidth = rowBreak.equalsIgnoreCase(nextChar) ? 0 : tokenWidth;

                } else {
                    if (currentRowText.length() > 0) {
                        currentRowText.append(spaceChar);
                    }
                    currentRowText.append(currentToken);
                }
                if (currIndex == text.length()) {
                    // break loop if end reached
                    break;
                }

                if (rowBreak.equalsIgnoreCase(nextChar)) {
                    // Skips both the space and the "!", so the marker never reaches a row.
                    prevIndex = currIndex + 2;
                } else {
                    prevIndex = currIndex + 1;
                }

                currIndex = text.indexOf(spaceChar, prevIndex);
                if (currIndex == -1) {
                    currIndex = text.length();
                }
            }
            // Emits the last partial row.
            if (currentRowText.length() > 0) {
                rowsVector.addElement(currentRowText.toString());
            }
            String[] rowsArray = new String[rowsVector.size()];
            rowsVector.copyInto(rowsArray);
            return rowsArray;
        }
    }
