/*
 * Reports whether an app with a given package name is installed. It lists every installed package
 * from the PackageManager, collects their names and looks for an exact match.
 */
package com.torvelio.gongjianwang.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class Avilible {
	/**  
	 * 检查指定包名的应用是否已安装
	 */    
	public static boolean isAvilible(Context context, String packageName){    
		        final PackageManager packageManager = context.getPackageManager();
		        //所有已安装程序的包信息
		        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		        //所有已安装程序的包名
		        List<String> packageNames = new ArrayList<String>();
		        // A null package list leaves packageNames empty, so the result is false.
		        if(packageInfos != null){            
	        for(int i = 0; i < packageInfos.size(); i++){                
		        packageNames.add(packageInfos.get(i).packageName);            
	        }        
		        }        
		        // ArrayList.contains compares with equals, so the match is exact and
		        // case-sensitive, and it scans the whole list in order.
		        return packageNames.contains(packageName);
    }
}
