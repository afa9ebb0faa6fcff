/*
 * Screens request parameters for file-handling servlets against regex rules kept per resource. A
 * static table maps resource names, which are found as substrings of the trimmed URL, to rule maps
 * keyed by parameter-name prefixes. isFileHandlerRequest only reports whether a URL names any
 * listed resource. isValidURI first rejects values containing ?, .., % or &, then tests the value
 * against every rule of the matched resource whose key contains the parameter name.
 * isValidEmailURI separately rejects slashes in the "ufile" field.
 */
package security.web;

import com.dell.oma.common.OMALogging;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecurityTypeDefs {

	public static String CSRFPreventionSalt = "csrfPreventionSalt";
	public static String OMSA_CSRF_HOLDER = "omsaCSRFHolder";

	/**
	 * Outer keys are resource names and inner keys are rule names; a rule applies when its key
	 * contains the parameter name, so one parameter can have several rules.
	 */
	private static HashMap<String, HashMap<String, String>> resourceRules = null;

	static {
		resourceRules = new HashMap<String, HashMap<String, String>>();

		// DownloadServlet rules
		HashMap<String, String> DownloadServlet = new HashMap<String, String>();
		DownloadServlet.put("file_1", "oma_\\d+.(log|html|zip)$");
		DownloadServlet.put("file_2", "\\.*(\\.cer|\\.CER)$");
		resourceRules.put("DownloadServlet", DownloadServlet);

		// UploadServlet rules
		HashMap<String, String> UploadServlet = new HashMap<String, String>();
		UploadServlet.put("file_1", ".*");
		resourceRules.put("UploadServlet", UploadServlet);

		// UploadCertServlet rules
		HashMap<String, String> UploadCertServlet = new HashMap<String, String>();
		UploadCertServlet.put("file_1", ".*");
		resourceRules.put("UploadCertServlet", UploadCertServlet);

		// ViewFile rules
		HashMap<String, String> ViewFile = new HashMap<String, String>();
		ViewFile.put("path_1", "(\\\\|\\/)(oma|upload)(\\\\|\\/)\\d+");
		ViewFile.put("path_2", "(\\\\|\\/)temp");
		resourceRules.put("ViewFile", ViewFile);
	}

	/**
	 * Returns true at the first resource name found in the trimmed URL, for example
	 * "/a/DownloadServlet?x" gives true.
	 */
	public static boolean isFileHandlerRequest(String url) {
		boolean found = false;
		
		for (String resource : resourceRules.keySet()) {
			if (StringUtil.trim(url).contains(resource)) {
				found = true;
				break;
			}
		}

		return found;
	}

	public static boolean isValidURI(String url, String paramName,
			String paramVal) {
		boolean isValidRequest = false;

		try {

			OMALogging.getInstance().write(9,
					"SecurityTypeDefs:isValidURI - start, paramName:" + paramName + " paramVal:" + paramVal);

			Pattern malicious = Pattern.compile("(\\?|\\.\\.|%|&)");
			if (malicious.matcher(paramVal).find()) {
				OMALogging.getInstance().write(9,
						"SecurityTypeDefs:isValidURI - Malicious Characters found, paramName:"
								+ paramName + " paramVal:" + paramVal);

				return false;
			}

			HashMap<String, String> ruleSet = null;

			// HashMap order is unspecified, so if a URL contains two resource names, which rule
			// set is used is not fixed.
			for (String resource : resourceRules.keySet()) {
				if (StringUtil.trim(url).contains(resource)) {
					ruleSet = resourceRules.get(resource);
					break;
				}
			}

			if (ruleSet == null) {
				OMALogging.getInstance().write(9,
						"SecurityTypeDefs:isValidURI - Resource: " + url + " is not found in FileHandler pre-defined list.");
				
				// A URL with no known resource is accepted once it has passed the character check.
				return true;
			}

			Pattern pattern = null;
			Matcher matcher = null;
			String regEx = null;
			int invalidRequestCount = 0;
			
			// Iterate all the rules defined for a specific resource through FileHandler
			for (String rule_key : ruleSet.keySet()) {
				regEx = ruleSet.get(rule_key);
				
				// Containment, not equality: paramName "file" selects both "file_1" and "file_2"
				// for DownloadServlet, and "oma_12.log" passes "file_1".
				if (rule_key.contains(paramName)) {
					pattern = Pattern.compile(regEx);
					matcher = pattern.matcher(paramVal);
				} else {
					// Rule does not apply to this parameter
					continue;
				}

				// find() matches anywhere in the value unless the pattern is anchored, and the
				// first passing rule ends the loop.
				if (matcher.find()) {
					// PASSED. Request is valid.
					isValidRequest = true;
					break;
				} else {
					// FAILED
					invalidRequestCount++;
				}
			}

			// The count stays zero when no rule key contains paramName, so such parameters are
			// accepted.
			if(invalidRequestCount == 0) {
				OMALogging.getInstance().write(9,
						"SecurityTypeDefs:isValidURI - None of the parameters passed regEx operations.");
				
				isValidRequest = true;
			}
		} catch (Exception ex) {
			// Any exception, such as a null paramVal reaching the matcher, leaves the result
			// false.
			OMALogging.getInstance().write(9,
					"SecurityTypeDefs:isValidURI - Failed to validate the request\nuri:" + url + "\nparamName:"
							+ paramName + " paramVal:" + paramVal + "\nError:" + ex);
		}

		OMALogging.getInstance().write(9, "SecurityTypeDefs:isValidURI - isValid: " + isValidRequest);
		return isValidRequest;
	}
	
	/**
	 * Checks if the URI entered in any of the fields in email alert is a valid one.
	 * @param field - field from which request has to be validated
	 * @param val - value that needs to be validated
	 * @return - true or false
	 */
	public static boolean isValidEmailURI(String field, String val){
		boolean isValidRequest = true;
		String regEx1 = "(\\\\|\\/)";
		Pattern pattern = Pattern.compile(regEx1);
		// Only the "ufile" field is checked, and every other field returns true.
		if(field.equals("ufile") && pattern.matcher(val).find()){
			OMALogging.getInstance().write(3,
					"SecurityTypeDefs:isValidEmailURI - Malicious Characters found in Email, ufileName:"+field+" ufileValue:"+val);
			isValidRequest = false;
		}
		return isValidRequest;
	}

}
