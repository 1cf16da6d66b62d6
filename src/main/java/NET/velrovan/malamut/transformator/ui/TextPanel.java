/*
 * Shows multi-line text as AWT labels, one per grid row: setText splits on the platform line
 * separator and passes each piece to addLine, which expands tabs and adds the label.
 */
package NET.velrovan.malamut.transformator.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * TextPanel enables a simple multi line text display, utilizing java.awt.Labels to display the text.
 */
public class TextPanel extends Panel 
{
   GridBagLayout gl = new GridBagLayout();
   // Default constraint
   GridBagConstraints gc = new GridBagConstraints();
   /**
    * Next grid row to fill; addLine increments it for each label.
    */
   int line;
   final int TABSIZE = 8;

   public TextPanel() {
      gc.anchor = GridBagConstraints.WEST;
      setLayout(gl);
   }
   
   public void addLine(String s) {
      int x;
      StringBuffer buffer=new StringBuffer();
      // Each tab becomes exactly eight spaces, not padding to a tab stop, so "a\tb" turns into
      // "a", eight spaces, "b".
      while((x = s.indexOf('\t')) >= 0){
	if (x>0) buffer.append(s.substring(0,x));
	for(int i=0;i<TABSIZE;i++) buffer.append(' ');
	if (x<s.length()) s = s.substring(x+1);
	else s = "";
      }
      buffer.append(s);
      Label label = new Label(buffer.toString());
      gc.gridy = line++;
      gl.setConstraints(label, gc);
      add(label);
   }

   public void setText(String text) {
      String nl = System.getProperty("line.separator");
      // Drops earlier labels before the new lines are added.
      removeAll();
      int x;
      try{
	 while((x = text.indexOf(nl)) >= 0) {
	    addLine(text.substring(0,x));
	    text = text.substring(x + nl.length());
	 }
      }catch(IndexOutOfBoundsException e){
	 return;			// this should never happen
      }
      addLine(text);
   }
}
