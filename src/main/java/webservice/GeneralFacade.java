/*
 * Posts a date as DATE_LAST_UPDATE to fonopedia.php and routes the response body to the stored
 * object's named method.
 */
package webservice;

public class GeneralFacade {

	private Object instance;
	private String methodName;
	
	public GeneralFacade(Object instance, String methodName) {
		this.instance = instance;
		this.methodName = methodName;
	}
	
	public void findAll(String date) {
		Connection conn = new Connection("fonopedia.php", instance, methodName);
		conn.addValue("DATE_LAST_UPDATE", date);
		conn.execute();
	}
	
}
