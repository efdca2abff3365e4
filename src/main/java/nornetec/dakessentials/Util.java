/*
 * Gives the current local date as an unpadded, dot-separated string for display.
 */
package nornetec.dakessentials;

import java.util.Calendar;

public class Util {
	  // Returns the current date as "day.month.year"
	  public static String getDatum(){
	    Calendar cal = Calendar.getInstance();
	    
	    int den = cal.get(Calendar.DATE);
	    int rok = cal.get(Calendar.YEAR);
	    // Calendar months start at zero, so one is added.
	    int mesic = cal.get(Calendar.MONTH)+1;
	    return den + "." + mesic +"." + rok;
	  }

}
