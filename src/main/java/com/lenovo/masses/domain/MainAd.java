/*
 * Holds one entry pairing a URL with an IMG string; both are stored and returned as given.
 */
package com.lenovo.masses.domain;

public class MainAd {
	private String URL;
	private String IMG;


	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getIMG() {
		return IMG;
	}

	public void setIMG(String IMG) {
		this.IMG = IMG;
	}

}
