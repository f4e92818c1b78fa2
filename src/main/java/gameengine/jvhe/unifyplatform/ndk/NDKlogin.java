/*
 * Decides whether the current date is a new daily login by comparing it with the year, month and
 * day last saved under "1945_login", and saves the current date when it is. checkDailyLogin
 * refreshes the shared time field first, so the check and the save use the same moment.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.text.format.Time;

import com.mivario.ge.midwayeagle.uniteplatform.UPLogin;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class NDKlogin extends UPLogin{
	
	
	/**
	 * Set at construction and again at each daily check, so "today" is the date of the check.
	 */
	private Time time = new Time (); 
	
	public NDKlogin() {
		time.setToNow();
	}
	
	@Override 
	public void saveLoginData() {
		
		int tYear = time.year;
		int tMonth = time.month;
		int tDay = time.monthDay;
		DataOutputStream tStream = file.openWrite("1945_login");
		try {
			tStream.writeInt(tYear);
			tStream.writeInt(tMonth);
			tStream.writeInt(tDay);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			file.close();
		}
	}
	
	/**
	 * Compares from year down to day: a stored date that is earlier gives true, and the same day
	 * or a later one gives false. Example: stored month 4 day 20 and now month 4 day 21 in the
	 * same year passes every earlier test, so the result is true.
	 */
	private boolean checkLoginLegal() {
	
		boolean tReturn = false;
		
		int tYear = time.year;
		int tMonth = time.month;
		int tDay = time.monthDay;
		DataInputStream tStream = file.openRead("1945_login");
		
		if (null != tStream) {
			try {
				int tLastYear = tStream.readInt();
				int tLastMonth = tStream.readInt();
				int tLastDay = tStream.readInt();
				if (tYear == tLastYear && tMonth == tLastMonth
						&& tDay == tLastDay) {
					tReturn = false;
					return tReturn;
				}
				
				if (tYear < tLastYear) {
					tReturn = false;
					return tReturn;
				} 
				
				if (tYear > tLastYear) {
					tReturn = true;
					return tReturn;
				} 
				
				if (tMonth < tLastMonth) {
					tReturn = false;
					return tReturn;
				} 
				
				if (tMonth > tLastMonth) {
					tReturn = true;
					return tReturn;
				} 
				
				if (tDay < tLastDay) {
					tReturn = false;
					return tReturn;
				} 
				
				tReturn = true;
			} catch(Exception e) { 
				// A failed or short read leaves the result false.
				e.printStackTrace();
			} finally {
				file.close();
			}
		} else {
			// A missing saved entry counts as a first login.
			file.close();
			tReturn = true;
		}
		
		return tReturn;
	}
	
	@Override
	public boolean checkDailyLogin() {
		time.setToNow();
		boolean tReturn = checkLoginLegal();
		if (tReturn) {
			saveLoginData();
		}
		return tReturn;
	}
}
