/*
 * Collects timestamped log lines per thread and appends them to a file whose folder and name come
 * from the log configuration plus values taken at save time. addMessage appends one formatted line
 * to a ThreadLocal buffer. saveLog builds the folder and file names through getFile, creates the
 * folder, deletes the previous-year file and appends the buffer, then resets it. Because the
 * buffer and the endpoint lookup both belong to the thread, addMessage and saveLog must run on the
 * same thread that has a ContextWS endpoint.
 */
package logging;

import identities.Configuration.Config;
import identities.Configuration.FolderFileConfig;
import identities.Configuration.FolderFileParams;
import identities.Configuration.LogConfig;
import identities.Context.ContextWS;
import identities.Context.EndPoint;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;

public class Log {
	
	/**
	 * The per-thread buffer keeps concurrent requests from mixing their lines; it is null before
	 * the first addMessage on a thread and "" after saveLog.
	 */
	private static ThreadLocal<String> sMessage = new ThreadLocal<>();
	
	public Log() {
		
	}
	
	public void addMessage(String Message) {
		String sMensaje = new String();
		Calendar calendario = Calendar.getInstance();
		int anio 			= calendario.get(Calendar.YEAR);
		int mes 			= calendario.get(Calendar.MONTH);
		int dia 			= calendario.get(Calendar.DAY_OF_MONTH);
		int hora 			= calendario.get(Calendar.HOUR_OF_DAY);
		int min 			= calendario.get(Calendar.MINUTE);
		int seg 			= calendario.get(Calendar.SECOND);
		int mlseg 			= calendario.get(Calendar.MILLISECOND);

		// Calendar months start at 0, hence mes + 1, so March prints 03. Milliseconds are padded
		// to four digits, so 7 ms prints as 0007.
		sMensaje	= String.format("<%04d/%02d/%02d %02d:%02d:%02d:%04d> %s\n", anio, mes + 1, dia, hora, min, seg, mlseg, Message);
        // Appends to the existing text when there is any; on a fresh thread, the line becomes the
        // whole buffer.
        if(sMessage.get() != null) {
            sMessage.set(String.format("%s%s", sMessage.get(), sMensaje));
        } else {
            sMessage.set(sMensaje);
        }
	}
	
	public void saveLog() throws IOException {
		String fileName 			= "";
		String fileNameAnt 			= "";
		LogConfig objLogConfig 		= Config.getInstance().getLog();
		FolderFileConfig objConfigFolder  	= objLogConfig.getFolder();
		FolderFileConfig objConfigFile 		= objLogConfig.getFile();
		ArrayList<FolderFileParams> folderParams = objConfigFolder.getParams();

		// The folder name uses the same builder as the file name. For example, path L with folder
		// name A and one server "month" param in March gives L/A03/.
		String filePath 	= String.format("%s/%s/", objLogConfig.getPath(), getFile(objConfigFolder.getName(), folderParams, false));
		FileWriter fichero 				= null;
		File ficheroAnterior 			= null;
		fileName 	= getFile(objConfigFile.getName(), objConfigFile.getParams(), false);
		// The true flag changes only the year part, lowering it by one; without a year param both
		// names are equal.
		fileNameAnt = getFile(objConfigFile.getName(), objConfigFile.getParams(), true);
		String mensaje 		= sMessage.get();
		int i 				= 0;
		File directorio 	= new File(filePath);
		if(!directorio.exists()) {
			directorio.mkdirs();
		}
		//eliminamos el archivo del servidor con la terminacion anterior
		ficheroAnterior 	= new File(String.format("%s%s.log", filePath, fileNameAnt));
		// The equality check keeps the file about to be written from being deleted when no year
		// part differs.
		if(ficheroAnterior.exists() && !fileNameAnt.equals(fileName)) {
			ficheroAnterior.delete();
		}
		String sFichero 	= String.format("%s%s.log", filePath, fileName);
		// Opened in append mode, so every save within the same period adds to one file.
		fichero 			= new FileWriter(sFichero, true);
		PrintWriter pw 		= new PrintWriter(fichero);
		pw.println(mensaje);
		fichero.close();
		// The buffer is reset to "" rather than null, so the next addMessage concatenates onto an
		// empty string.
		sMessage.set("");
	}
	
	/**
	 * Returns name followed directly by the parts built from params, in order. A "param" entry
	 * adds the endpoint's value for that name, and a "server" entry adds the two-digit year, month
	 * or day. Parts after the first are joined with underscores. For example, name "log" with
	 * store value "12" and month in March gives "log12_03".
	 */
	private String getFile(final String name, ArrayList<FolderFileParams> params, boolean bAnterior) {
		Calendar calendario = Calendar.getInstance();
		int year 	= 0;
		int month 	= 0;
		int day 	= 0;
		EndPoint objEndPoint= ContextWS.getObjEndpoint().get();
		String file 		= "";
		String namefile 	= "";
		String value 		= "";
		for(FolderFileParams param : params) {
			if(param.getType().equals("param")) {
				// Null or empty values add nothing, not even a separator.
				value 	= toFileNamePart(objEndPoint.getParamByName(param.getName()));
				if(value != null && !value.isEmpty()) {
					if(!namefile.isEmpty()) {
						namefile 		= namefile  + "_";
					}
					namefile 	= namefile + value;
				}
			} else if(param.getType().equals("server")) {
				if(!namefile.isEmpty()) {
					namefile 	= namefile  + "_";
				}
			   // The year check stands apart from the month/day chain. With %02d, a four-digit
			   // year still prints all its digits.
			   if(param.getName().equals("year")) {
				   year = calendario.get(Calendar.YEAR);
				   if(bAnterior) {
				   	year--;
				   }
				   namefile 		= String.format("%s%02d", namefile, year);
			   }
			   if(param.getName().equals("month")) {
				   month = calendario.get(Calendar.MONTH) + 1;
				   namefile 		= String.format("%s%02d", namefile, month);
			   } else if(param.getName().equals("day")) {
				   day = calendario.get(Calendar.DAY_OF_MONTH);
				   namefile 		= String.format("%s%02d", namefile, day);
			   }
			}
		}
		file = name + namefile;
		return file;
	}
	
	/**
	 * Replaces slashes, backslashes, NUL characters and each ".." with an underscore; null and
	 * empty strings are returned unchanged. For example, "a/../b" becomes "a_.._b" and then
	 * "a___b".
	 */
	private String toFileNamePart(String value) {
		if(value == null || value.isEmpty()) {
			return value;
		}
		return value.replace('/', '_').replace('\\', '_').replace('\0', '_').replace("..", "_");
	}

}
