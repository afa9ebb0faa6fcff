/*
 * Checks through JUnit what SecurityTypeDefs answers for file-handler URLs, parameter values under
 * the download and view resources, and email parameters. Each test fixes expected answers for
 * sample inputs, so a change to a rule there should show up as a failing assertion here.
 */
package security.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityTypeDefsTest {

	private static final String DOWNLOAD = "/oma/DownloadServlet";
	private static final String VIEW = "/oma/ViewFile";

	@Test
	public void fileHandlerRequestIsFoundByResourceName() {
		// Surrounding spaces are expected not to matter, while a null URL must count as no file
		// handler.
		assertTrue(SecurityTypeDefs.isFileHandlerRequest(" /oma/UploadCertServlet "));
		assertFalse(SecurityTypeDefs.isFileHandlerRequest("/oma/Login.jsp"));
		assertFalse(SecurityTypeDefs.isFileHandlerRequest(null));
	}

	@Test
	public void downloadFileMustMatchItsRules() {
		assertTrue(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "oma_123.zip"));
		// The upper-case extension is expected to pass, so extension matching must ignore case.
		assertTrue(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "server.CER"));
		assertFalse(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "passwd"));
	}

	@Test
	public void maliciousCharactersAreRefused() {
		assertFalse(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "../oma_1.log"));
		assertFalse(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "oma_1.log?x"));
		assertFalse(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "oma_1.log%00"));
		assertFalse(SecurityTypeDefs.isValidURI(DOWNLOAD, "file", "oma_1.log&a"));
	}

	@Test
	public void unruledParameterOrResourcePasses() {
		// A parameter or resource with no rule is expected to accept any value.
		assertTrue(SecurityTypeDefs.isValidURI(DOWNLOAD, "name", "anything"));
		assertTrue(SecurityTypeDefs.isValidURI("/oma/Login.jsp", "file", "passwd"));
	}

	@Test
	public void viewFilePathMustMatchItsRules() {
		assertTrue(SecurityTypeDefs.isValidURI(VIEW, "path", "/oma/42"));
		assertTrue(SecurityTypeDefs.isValidURI(VIEW, "path", "\\upload\\7"));
		assertTrue(SecurityTypeDefs.isValidURI(VIEW, "path", "/temp"));
		assertFalse(SecurityTypeDefs.isValidURI(VIEW, "path", "/etc/passwd"));
	}

	@Test
	public void emailUfileRefusesSlashes() {
		assertFalse(SecurityTypeDefs.isValidEmailURI("ufile", "a/b"));
		assertFalse(SecurityTypeDefs.isValidEmailURI("ufile", "a\\b"));
		assertTrue(SecurityTypeDefs.isValidEmailURI("ufile", "report.txt"));
		// The slash ban is expected to cover only the ufile parameter.
		assertTrue(SecurityTypeDefs.isValidEmailURI("subject", "a/b"));
	}
}
