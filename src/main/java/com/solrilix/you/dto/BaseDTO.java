/*
 * Base response with a status code, message and image URL, and checks that classify the code.
 */
package com.solrilix.you.dto;

import java.io.Serializable;

public class BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	public int code;
	public String msg;
	public String image_url;

	public boolean isSucceeded(){
		// Codes 200, 0 and 1000 all count as success.
		return code == 200||code==0||code==1000;
	}

	public boolean isSessionFailure(){
		return code==1004;
	}

	public boolean isServerRepair(){
		return code == 900;
	}

	public boolean isNotLogin(){return code==2000;}
}
