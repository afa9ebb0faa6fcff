import security.web.SecurityTypeDefs;

// Prints what SecurityTypeDefs answers for a URL, a parameter name and a value.
public class CheckRequest {
	public static void main(String[] args) {
		// Needs three arguments in order: URL, parameter name, value; fewer throw
		// ArrayIndexOutOfBoundsException.
		String url = args[0], param = args[1], value = args[2];
		System.out.println("isFileHandlerRequest: " + SecurityTypeDefs.isFileHandlerRequest(url));
		System.out.println("isValidURI: " + SecurityTypeDefs.isValidURI(url, param, value));
		System.out.println("isValidEmailURI: " + SecurityTypeDefs.isValidEmailURI(param, value));
	}
}
