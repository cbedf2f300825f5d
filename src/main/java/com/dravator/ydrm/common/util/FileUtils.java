/*
 * Reads text from a stream, from app-private files and from bundled assets, writes app-private
 * files, copies files and whole folder trees, and saves a bitmap as a JPEG. Each method is a
 * static helper that stands on its own, and none of them shares state with another. Most I/O
 * failures are caught and printed rather than thrown, so callers learn of a failure only through
 * the return value.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.base.BaseApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils {
	
	public static String readStream(InputStream in,String enc){
		BufferedReader reader = null;
		String line = "";
		StringBuffer response = new StringBuffer();
		// A null or empty encoding falls back to UTF-8.
		if(enc==null||enc.equals(""))
			enc = "utf-8";
		try {
			reader = new BufferedReader(new InputStreamReader(in,enc));
			while ((line = reader.readLine()) != null) {
				response.append(line);
				// A newline is appended after every line, so the result always ends with a newline
				// even when the input did not.
				response.append("\n");
			}
			return response.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//读取出错时返回最后读到的一行
		return line; 
	}
	
	public static boolean fileExists(String fileName){
		boolean s = false;
		try {
			File file = new File(fileName);
			// A directory also counts as existing here.
			boolean exists = file.exists();
			if(!exists)
				return s;
			else return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return s;
	}
	
	/**
	 * 把字符串data写入私有文件fileName
	 * */
	public static void writeToPrivateFile(String fileName, String data){
		FileOutputStream fos = null;
		BufferedWriter bw = null;
		
		try {
			// MODE_PRIVATE replaces any earlier content of the file instead of appending to it.
			fos = BaseApplication.instance().openFileOutput(fileName, Context.MODE_PRIVATE); 
			bw = new BufferedWriter(new OutputStreamWriter(fos));
			bw.write(data);
			
		} catch (IOException e) {
			e.printStackTrace();
			
		} finally {			
			// Closing the writer also flushes the buffered text and closes the underlying file
			// stream.
			if(bw != null)
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	/**
	 * 读取私有文件fileName内容
	 * */
	public static String readPrivateFile(String fileName) {
		FileInputStream fis = null;
		BufferedReader br = null;
		StringBuilder sb=new StringBuilder();
		
		try {
			// A missing file raises FileNotFoundException, which is caught, so an empty string is
			// returned.
			fis = BaseApplication.instance().openFileInput(fileName);
			br = new BufferedReader(new InputStreamReader(fis));
			String line;
			// Lines are joined without separators, so the newlines from the file are lost.
			while( (line = br.readLine()) != null)
				sb.append(line);
			
		} catch (IOException e) {
			e.printStackTrace();
			
		} finally {
			if(br != null)
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		
		return sb.toString();
	}
	
	/**
	 * 删除一个文件
	 * */
	public static void deleteFile(String fileName){
		File file = new File(fileName);
		// Only regular files are removed; a directory path is left untouched.
		if(file.isFile() && file.exists())
			file.delete();
	}
	
	/**
	 * 缓存网络图片
	 * */
	public static void preloadImage(Context context, String url){
		//用Glide缓存网络图片
		Glide.with(context).load(url);
		
		// mkdir creates only this one level, directly under the external storage root.
		File gir = new File(
				Environment.getExternalStorageDirectory(),     
				"BaoKanImage");
		if (!gir.exists())
			gir.mkdir();
	}
	
	/**
	 * 从assets中读取文件的方法
	 */
    public static String readAssetFile(Context context, String fileName){
    	
    	StringBuilder sb = new StringBuilder();
    	AssetManager assetManager = context.getAssets();
    	BufferedReader bf = null;
		try {
			InputStream is = assetManager.open(fileName);
			bf = new BufferedReader(new InputStreamReader(is));
			String line;
			// As in readPrivateFile, the lines are concatenated without newlines.
			while( (line = bf.readLine()) != null)
				sb.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return sb.toString();
    }
    /**
     * 复制文件夹
     * @param sourceDir
     * @param targetDir
     * @return
     */
    public static int copyDirectory(String sourceDir, String targetDir)  
    {  
        File fileList = new File(sourceDir);   
        // A missing source is the only case that returns -1; failures of single file copies are
        // not reported.
        if(!fileList.exists()){
        	return -1;
        }
        File[] file = fileList.listFiles();  
        
        File directory = new File(targetDir);  
  
        if (!directory.exists()){  
            directory.mkdirs();  
        }  
  
        for (int i = 0; file != null && i < file.length; i++){  
  
            if (file[i].isDirectory()){  
                // Names are appended straight onto targetDir, so it must end with a separator; for
                // example, targetDir "/b/" and child "x" give "/b/x/".
                copyDirectory(file[i].getPath() + "/", targetDir + file[i].getName() + "/");  
            } else {  
                copyFile(file[i].getPath(), targetDir + file[i].getName());  
            }  
        }  
        return 0;
    } 
    
  //文件拷贝
    //要复制的目录下的所有非子目录(文件夹)文件拷贝  
    public static int copyFile(String fromFile,String toFile)  
    {  
        
		try {
			InputStream fosfrom = new FileInputStream(fromFile);  
			OutputStream fosto = new FileOutputStream(toFile);  
			// Copies in 1 KB chunks. Any exception, including a missing source file, makes the
			// method return -1.
			byte bt[] = new byte[1024];  
			int c;  
			while ((c = fosfrom.read(bt)) > 0) {  
			    fosto.write(bt, 0, c); // 将内容写到新文件当中  
			}  
			fosfrom.close();  
			fosto.close();  
		} catch (Exception e) {
			return -1;
		}
  
       return 0;
    } 
	
	public static String saveBitmap(Bitmap bm,String path,String picName) {
		String filePath = null;
		// Nothing is written unless external storage is mounted, and in that case null is
		// returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File path_1 = new File(path);
			if (!path_1.exists()) {
				path_1.mkdirs();
			}
			File f = new File(path, picName + ".jpg");
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(f);
				// The bitmap is written as "picName.jpg" at quality 100. The path is returned only
				// when compress succeeds; otherwise it stays null.
				if (bm != null && bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
					out.flush();
					filePath = f.getPath();
				}
			} catch (IOException e) {
				f.delete();
				e.printStackTrace();
			} finally {
				try {
					if (out != null)
						out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return filePath;

	}
	
	
	
}
