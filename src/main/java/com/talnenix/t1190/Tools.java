/*
 * Helpers that read the ad code and ad name from the config.md asset into static fields on
 * Myd2Activity, plus a console print that adds a fixed prefix.
 */
package com.talnenix.t1190;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Tools {
	 	public static void print(String str){
	 		System.out.println(">>>>>>"+str);
	 	}
	 	
	 	public static void readConfig(){
	 		InputStream inStream  =loadAssets("config.md");
	 		Properties p = new Properties();
	 		// Any failure is swallowed. If the asset is missing, the stream is null, and if
	 		// ad_code is missing or non-numeric, parsing fails. Either way AD_NAME is never set
	 		// and the earlier values stay.
	 		try (inStream) {
				p.load(inStream);
				Myd2Activity.AD_CODE=Integer.valueOf(p.getProperty("ad_code"));
				print(">>>>>>>>>>>>AD_CODE="+Myd2Activity.AD_CODE);
				Myd2Activity.AD_NAME=(String)p.get("ad_name");
				print(">>>>>>>>>>>>AD_NAME="+Myd2Activity.AD_NAME);
			}catch(Exception e){
				
			}
	 	}
	 	
	 	
	 	public static InputStream loadAssets(String filename){
			AssetManager asm =Myd2Activity.GetActivity().getAssets();
			InputStream is=null;
			try {
				is=asm.open(filename);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null when the asset cannot be opened.
			return is;
		}
}
