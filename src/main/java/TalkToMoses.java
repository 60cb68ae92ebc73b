/*
 * Sends a query string to an XML-RPC "translate" service, requesting ten distinct n-best
 * hypotheses, and returns those that differ from the input, joined by "|". The command-line entry
 * point prints that result for its single argument.
 */
import java.net.MalformedURLException;
import java.util.HashMap;

import redstone.xmlrpc.XmlRpcClient;

public class TalkToMoses {
	
	/**
	 * The endpoint is read from the moses.url system property when the instance is built, so set
	 * it before construction.
	 */
	XmlRpcClient client = new XmlRpcClient(System.getProperty("moses.url", "http://10.129.26.160:8999/RPC2"), true);
	
	public TalkToMoses() throws MalformedURLException {
	}

	public String Expand(String text){
		try {
			HashMap<String, Object> mosesParams = new HashMap<String, Object>();
			mosesParams.put("text", text);
			mosesParams.put("align", "true");
			mosesParams.put("nbest",10);
			mosesParams.put("nbest-distinct", "true");
			Object [] params = new Object[1];
			params[0] = mosesParams;
			HashMap result = (HashMap)client.invoke("translate", params);
			// Each n-best entry is printed as "...hyp=<text>}..."; collect the hypotheses that differ from the input
			String[] nbests = result.get("nbest").toString().split("hyp=");
			String exp = "";
			// Starts at 1 because text before the first "hyp=" holds no hypothesis.
			for(int i=1; i<nbests.length; i++){
				String newexp = (nbests[i].split("}"))[0];
				if(!newexp.equals(text)){
					// The separator goes only between entries, so "a" then "b" gives "a|b".
					if(!exp.equals("")){
						exp = exp.concat("|");
					}
					exp = exp.concat(newexp);
				}
			}
			return exp;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// A failure returns the same empty string as having no differing hypothesis.
		return "";
	}
	public static void main(String[] args) throws MalformedURLException {
		if(args.length != 1){
			System.out.println("usage: java -jar TalkToMoses.jar \"<query text>\"");
		} else {
			TalkToMoses tm = new TalkToMoses();
			System.out.println(tm.Expand(args[0]));
		}
	}
}
