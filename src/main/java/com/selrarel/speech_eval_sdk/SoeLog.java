/*
 * Writes each evaluation request and response as a one-line record, appending it to a file in the
 * "soe-log" folder under the app's external files directory, and later uploads these files per
 * appId. The logging entry points filter by debug mode or by error code and all pass through
 * onError, which writes nothing unless SpeechEval.Params.productionEnvironment is true. uploadLogs
 * only prunes old logs when there is no network. Otherwise it runs readAndroidLogs, createNewLog,
 * readAllFiles, createTmpFiles and uploadData in that order, and deletes sources when the server
 * confirms. The metadata lives only in file names, so the name layout written by onError and
 * createNewLog must match the split positions read back by readAndroidLogs, clearLog and
 * uploadLogs.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SoeLog {


    /**
     * Produces the eight-digit day prefix of each log file name, which clearLog later parses back
     * to decide the file's age.
     */
    public static final SimpleDateFormat sdf =  new SimpleDateFormat ("yyyyMMdd", Locale.CHINA);

    //记录错误码，附带用户填入的额外错误
    public static void logError(
            Context context, String appId, @NonNull String soeRequest, @NonNull String soeResponse,
            String userError, ErrorCodes.ErrorCode errorCode, boolean debugMode, SpeechEval.LangType language
    ){

        // In debug mode nothing is recorded at all, not even the error.
        if(debugMode) return;
        // The logged error field is "code|message", with an optional third part appended below.
        String errors = errorCode.getCode()+"|"+errorCode.getMsg();

        //如果用户设置了额外错误,则添加到代码后面
        if(userError!=null && !userError.trim().isEmpty()){
            errors += "|"+userError;
        }

        //记录错误
        SoeLog.onError(
                context,appId,soeRequest,soeResponse,"error",errors,false,language
        );

    }

    // 在线模式
    public static void logOnlineWarning(
            @NonNull Context context, String appId,
            @NonNull String soeRequest, @NonNull String soeResponse,
            ErrorCodes.ErrorCode errorCode, SpeechEval.LangType language
    ){
        if(!logOnlineError(errorCode)) return;

        SoeLog.onError(
                context,appId,soeRequest,soeResponse,
                "warning",
                errorCode.getCode()+"|"+errorCode.getMsg(),
                true,
                language
        );
    }



    // 在线模式错误
    // 在线模式只记录必要错误
    public static void onlineError(
            @NonNull Context context, String appId,
            @NonNull String soeRequest, @NonNull String soeResponse,
            ErrorCodes.ErrorCode errorCode, SpeechEval.LangType language){

        if(!logOnlineError(errorCode)) return;
        // Of the codes accepted by logOnlineError, 11005 is still skipped here. A code such as
        // 11003 passes both checks and is written as an online error.
        if(!(
                errorCode.getCode().equals("11005")
                        || errorCode.getCode().equals("23112")
                        || errorCode.getCode().equals("23114")
                        || errorCode.getCode().equals("23113")
        )){

            SoeLog.onError(
                    context,appId,soeRequest,soeResponse,
                    "error",
                    errorCode.getCode()+"|"+errorCode.getMsg(),
                    true,
                    language
            );

        }
    }

    /**
     * True for 23110, 23111 and any code starting with "110" or "13". For example, 13001 gives
     * true, while 23112 and 12000 give false.
     */
    public static boolean logOnlineError(ErrorCodes.ErrorCode errorCode){
        String code = errorCode.getCode();
        if( "23110".equals(code) ||
                "23111".equals(code) ||
                code.startsWith("110") || code.startsWith("13"))
        {
            return true;
        }
        return false;
    }

    /**
     * Builds the file name as day_appId_language_online|offline_type.log, five
     * underscore-separated parts that the readers split on. This holds only while appId and the
     * language value contain no underscore.
     */
    public static void onError(
            Context context, String appId,
            @NonNull String soeRequest, @NonNull String soeResponse,
            String errorType, String error, boolean online, SpeechEval.LangType language
    ){

        //非生产环境不记录日志
        if(!SpeechEval.Params.productionEnvironment){
            return;
        }

        // The record is formatted before the type is renamed, so the line keeps "normal" or "oov"
        // while the file name uses "info".
        String errorLog = format(soeRequest,soeResponse,errorType,error);
        File logDir = getLogDir(context);
        if("normal".equals(errorType) || "oov".equals(errorType)){
            errorType = "info";
        }

        File eLogFile = new File(
                logDir,
                SoeLog.sdf.format(new Date())+"_"+appId+"_"+language.getValue()+"_"+(online?"online":"offline")+"_"+errorType+".log"
        );

        // A failure here is only printed; writeToFile opens the file in append mode, which creates
        // it if it is still missing.
        if(!eLogFile.exists()){
            try {
                eLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        writeToFile(eLogFile,errorLog);
    }

    //分离离线结果日志
    public static void offlineResult(
            Context context, String appId,
            @NonNull String soeRequest, @NonNull String soeResponse,
            String errorType, String error, SpeechEval.LangType language
    ){

        // Offline results go to the same files as offline errors; types "normal" and "oov" end up
        // in the "_info.log" file of offline mode.
        onOfflineResult(context, appId, soeRequest, soeResponse, errorType, error, language);
    }



    //分离离线结果日志
    public static void onOfflineResult(
            Context context, String appId,
            @NonNull String soeRequest, @NonNull String soeResponse,
            String errorType, String error, SpeechEval.LangType language
    ){

        onError(context, appId, soeRequest, soeResponse, errorType, error,false, language);

    }

    //离线模式
    public static void logWarning(
            @NonNull Context context, String appId,
            @NonNull String soeRequest, @NonNull String soeResponse,
            ErrorCodes.ErrorCode errorCode, boolean debugMode, SpeechEval.LangType language
    ){

        // Offline warnings are skipped only in debug mode; unlike logOnlineWarning there is no
        // code filter.
        if(debugMode) return;

        SoeLog.onError(
                context,appId,soeRequest,soeResponse,
                "warning",
                errorCode.getCode()+"|"+errorCode.getMsg(),
                false,
                language
        );


    }

    /**
     * Yields "[epoch seconds] [request] [response] [type] error", where error is the
     * "code|message" string. Neither request nor response is escaped, so brackets inside them are
     * kept as they are.
     */
    public static String format(String param, String result, String type, String error){
        String format = "[%d] [%s] [%s] [%s] %s";


        // Whole seconds since the epoch; the milliseconds are dropped by integer division.
        long timeStamp = System.currentTimeMillis() / 1000;

        return String.format(
                Locale.CHINA,
                format,
                timeStamp,
                param,
                result,
                type,
                error//errorCode|ErrorExplain (错误代码|错误详情)
        );

    }

    /**
     * If a regular file already holds the name "soe-log", it is deleted and replaced by a
     * directory, so callers always get a folder path back.
     */
    public static File getLogDir(Context context){
        File externalDir = context.getExternalFilesDir(null);
        File logDir = new File(externalDir,"soe-log");

        if(logDir.exists() && logDir.isFile()){
            logDir.delete();
            logDir.mkdirs();
        }
        if(!logDir.exists()){
            logDir.mkdirs();
        }

        return logDir;
    }

    /**
     * Appends one line in UTF-8. IO errors are printed and swallowed, so a logging failure never
     * reaches the evaluation code.
     */
    public static void writeToFile(File file, String text){


        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file,true);
            text += "\n";
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }catch (IOException e){
            e.printStackTrace();
        }finally {

            if(out!=null){
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    public static void uploadLogs(Context context){

        // Without a connection, the method only prunes logs older than 30 days and uploads
        // nothing.
        if(!HttpUtils.isConnectedToInternet(context)){
            clearLog(context);
            return;
        }

        File externalFilesDir = context.getExternalFilesDir(null);

        // The array can hold null entries for names with fewer than five parts, which the loop
        // below skips.
        LogFile[] logFiles = readAndroidLogs(externalFilesDir);

        List<LogFile> logFileOnline = new ArrayList<>();
        List<LogFile> logFileOffline = new ArrayList<>();
        // Records each source file's length now, so that after a successful upload only files not
        // appended to since then are deleted and newer records survive.
        Map<File, Long> sizes = new HashMap<>();
        for(LogFile logFile : logFiles){
            if(logFile!=null){
                sizes.put(logFile.getFile(), logFile.getFile().length());
                if(logFile.isOnline()) logFileOnline.add(logFile);
                else logFileOffline.add(logFile);
            }
        }

        //创建新上传日志，合并本地日志
        createNewLog(context, logFileOnline,true);
        createNewLog(context, logFileOffline,false);

        //遍历以upload_开头，.log结尾的上传日志
        File[] files = externalFilesDir.listFiles((dir, name) -> name.startsWith("upload_") && name.endsWith(".log"));
        if(files==null) return;
        List<LogFile> onlineUps = new ArrayList<>();
        List<LogFile> offlineUps = new ArrayList<>();
        for (File file : files) {
            String fileName = file.getName();
            // "upload_day_appId_lang_mode.log" splits into upload, day, appId, lang, "mode.log".
            // The fields are passed in the same order readAndroidLogs uses, and every name is
            // assumed to have at least five parts.
            String[] info = fileName.split("_");

            //upload_附带提取信息
            if(info[4].contains("online")){
                onlineUps.add(new LogFile(file, info[1], info[2], info[3], true, ""));
            }else if(info[4].contains("offline")){
                offlineUps.add(new LogFile(file, info[1], info[2], info[3], false, ""));
            }
        }
        boolean onlineUpsEmpty;

        Map<String, Pair<String, String>> onlineMap = readAllFiles(onlineUps);
        Map<String, Pair<String, String>> offlineMap = readAllFiles(offlineUps);


        // If any appId's merged content is empty, every upload file of that mode is deleted, not
        // only that appId's.
        onlineUpsEmpty = true;
        for (String appId : onlineMap.keySet()) {
            String logData = onlineMap.get(appId).second;
            if(logData.isEmpty()){
                //删除待删除文件
                for (LogFile onlineUp : onlineUps) {
                    onlineUp.getFile().delete();
                }
            }else{
                onlineUpsEmpty = false;
            }
        }
        boolean offlineFileEmpty = true;
        for (String appId : offlineMap.keySet()) {
            String logData = offlineMap.get(appId).second;
            if(logData.isEmpty()){
                //删除待删除文件
                for (LogFile offlineUp : offlineUps) {
                    offlineUp.getFile().delete();
                }
            }else{
                offlineFileEmpty = false;
            }
        }

        // If both modes have nothing to send, the method stops before creating temp files.
        if(onlineUpsEmpty && offlineFileEmpty) return;

        // One temp file with a random UUID name is created per appId and mode. It is removed in
        // every branch below, including after a failed upload.
        Map<String, Pair<String, File>> onlineFiles = createTmpFiles(externalFilesDir, onlineMap);
        Map<String, Pair<String, File>> offlineFiles = createTmpFiles(externalFilesDir, offlineMap);

        //待上传文件为空，删除所有文件，不再向服务器发起请求。
        onlineUpsEmpty = true;
        for (String appId : onlineFiles.keySet()) {
            long length = onlineFiles.get(appId).second.length();
            if(length>0){
                onlineUpsEmpty = false;
                break;
            }
        }

        //待上传文件为空，删除所有文件，不再向服务器发起请求。
        offlineFileEmpty = true;
        for (String appId : offlineFiles.keySet()) {
            long length = offlineFiles.get(appId).second.length();
            if(length>0){
                offlineFileEmpty = false;
                break;
            }
        }
        // The length check catches temp files whose write failed and left them empty, so no
        // request is sent for them.
        if(onlineUpsEmpty && offlineFileEmpty) {
            for (String appId : onlineFiles.keySet()) {
                Pair<String, File> pair = onlineFiles.get(appId);
                pair.second.delete();
            }
            for (String appId : offlineFiles.keySet()) {
                Pair<String, File> pair = offlineFiles.get(appId);
                pair.second.delete();
            }
            return;
        }

        if(onlineUpsEmpty){
            for (String appId : onlineFiles.keySet()) {
                Pair<String, File> pair = onlineFiles.get(appId);
                pair.second.delete();
            }
        }else {

            for (String appId : onlineFiles.keySet()) {
                // These map entries become the fields of the upload request, plus the mode and
                // language added below.
                Map<String, String> userInfo = getUserInfo(context, appId);
                Pair<String, File> pair = onlineFiles.get(appId);

                userInfo.put("online","true");
                userInfo.put("langType",pair.first);
                uploadData(userInfo, pair.second, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        //删除待上报本地日志
                        for (LogFile logFile : logFileOnline) {
                            // A source file that grew after the snapshot is kept, so entries added
                            // during the upload are not lost. Their already sent lines will be
                            // sent again next time.
                            if(appId.equals(logFile.getAppId()) && sizes.get(logFile.getFile()) == logFile.getFile().length()){
                                logFile.getFile().delete();
                            }
                        }
                        //删除上传日志
                        for (LogFile onlineUp : onlineUps) {
                            if(appId.equals(onlineUp.getAppId())){
                                onlineUp.getFile().delete();
                            }
                        }
                        pair.second.delete();
                    }

                    @Override
                    public void onFail() {
                        // On failure only the temp file goes. The upload_ and source files stay,
                        // so the next call rebuilds and retries them.
                        pair.second.delete();
                    }
                });

            }
        }

        if(offlineFileEmpty){
            for (String appId : offlineFiles.keySet()) {
                Pair<String, File> pair = offlineFiles.get(appId);
                pair.second.delete();
            }
        }else {

            for (String appId : offlineFiles.keySet()) {
                Map<String, String> userInfo = getUserInfo(context, appId);
                Pair<String, File> pair = offlineFiles.get(appId);

                userInfo.put("online","false");
                userInfo.put("langType",pair.first);
                uploadData(userInfo, pair.second, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        //删除待上报本地日志
                        for (LogFile logFile : logFileOffline) {
                            if(appId.equals(logFile.getAppId()) && sizes.get(logFile.getFile()) == logFile.getFile().length()){
                                logFile.getFile().delete();
                            }
                        }
                        //删除上传日志
                        for (LogFile logFile : offlineUps) {
                            if(appId.equals(logFile.getAppId())){
                                logFile.getFile().delete();
                            }
                        }
                        pair.second.delete();
                    }

                    @Override
                    public void onFail() {
                        pair.second.delete();
                    }
                });

            }

        }

    }

    //整合日志准备上传，
    public static void createNewLog(Context context, @NonNull List<LogFile> logFiles, boolean online){

        // Groups the source logs by appId and writes one upload_ file per appId with today's day
        // and the first file's language. Logs of other languages for the same appId are merged
        // under that one language.
        if(logFiles.isEmpty()) return;

        SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMdd", Locale.CHINA);

        String mode = online?"online":"offline";


        Map<String, List<LogFile>> map = new HashMap<>();

        //将同一个 appId 的日志合并
        for (LogFile logFile : logFiles) {
            String appId = logFile.getAppId();
            if(map.containsKey(appId)){
                map.get(appId).add(logFile);
            }else{
                List<LogFile> list = new ArrayList<>();
                list.add(logFile);
                map.put(appId,list);
            }
        }




        Set<String> appIds = map.keySet();
        for (String appId : appIds) {
            List<LogFile> files = map.get(appId);
            String date = sdf.format(new Date());
            File uploadLog = new File(
                    context.getExternalFilesDir(null),
                    "upload_" + date + "_" + appId + "_" + files.get(0).getLangType() + "_" + mode + ".log"
            );

            try{
                // Both branches call writeLog, which truncates the file, so today's upload_ file
                // is always rebuilt from the current full contents of the sources.
                if(!uploadLog.exists()){
                    boolean newFile = uploadLog.createNewFile();
                    if(!newFile){
                        Log.e("SoeLog","upload.log 创建失败");
                        continue;
                    }

                    writeLog(files, uploadLog);
                }else {
                    writeLog(files, uploadLog);

                }
                // Older upload_ files for this appId and mode, such as one from a previous day,
                // are removed. Their source logs are still present and already copied into the new
                // file.
                deleteOtherUploads(context.getExternalFilesDir(null), appId, mode, uploadLog);

            }catch (IOException e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Matches names ending in "_mode.log" whose third part equals appId, and never touches the
     * file passed as keep.
     */
    private static void deleteOtherUploads(File dir, String appId, String mode, File keep){
        File[] olds = dir.listFiles((d, name) -> name.startsWith("upload_") && name.endsWith("_" + mode + ".log") && !name.equals(keep.getName()));
        if(olds == null) return;
        for (File old : olds) {
            String[] info = old.getName().split("_");
            if(info.length > 2 && appId.equals(info[2])) old.delete();
        }
    }

    //将同一个键的文件合并
    public static void add(Map<String, List<File>> map, String str, File file){

        if(map.containsKey(str)){
            List<File> files = map.get(str);
            files.add(file);
        }else{
            List<File> files = new ArrayList<>();
            files.add(file);
            map.put(str,files);
        }
    }

    //读取所有待上传日志
    public static LogFile[] readAndroidLogs(File externalFilesDir){

        File androidLogDir = new File(externalFilesDir, "soe-log");
        File[] files = androidLogDir.listFiles((dir, name) -> name.endsWith("_warning.log") || name.endsWith("_error.log") || name.endsWith("_info.log"));
        if(files==null){
            // A missing or unreadable soe-log folder yields an empty array instead of null.
            files = new File[]{};

        }
        LogFile[] logFiles = new LogFile[files.length];
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String[] name = file.getName().split("_");
            if(name.length<5) {
                continue;
            }
            logFiles[i] = new LogFile(file, name[0], name[1], name[2], "online".equals(name[3]), name[4]);
        }
        return logFiles;
    }

    /**
     * Copies the file line by line, ending each line with "\n". A read error is printed and the
     * rest of the file is skipped, while other files still get merged.
     */
    public static void appendToFile(BufferedWriter fileWriter, LogFile logFile){
        try (BufferedReader reader = new BufferedReader(new FileReader(logFile.getFile()))) {

            String line;
            while ((line = reader.readLine()) != null) {
                fileWriter.write(line+"\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * FileWriter without append replaces any earlier content. Errors from flush or close reach
     * createNewLog, which prints them.
     */
    public static void writeLog(List<LogFile> logFiles,File uploadLog) throws IOException{
        BufferedWriter fileWriter = new BufferedWriter(new FileWriter(uploadLog));
        for (LogFile logFile : logFiles) {
            appendToFile(fileWriter,logFile);
        }
        fileWriter.flush();
        fileWriter.close();
    }

    //清理超过30天本地日志
    public static void clearLog(Context context){
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMdd", Locale.CHINA);
        File[] files = getLogDir(context).listFiles();
        if(files==null) return;

        for (File logFile : files) {
            String[] strings = logFile.getName().split("_");

            //文件名格式不符的跳过
            if(strings.length != 5) continue;

            try {
                // The parsed day is midnight, and days is rounded down. A file dated 31 days ago
                // gives 31 and is deleted, while one dated 30 days ago gives 30 and is kept.
                Date date = sdf.parse(strings[0]);
                Date current = new Date();
                long diff = current.getTime() - date.getTime();
                long seconds = diff / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                if(days > 30){
                    logFile.delete();
                }
            } catch (ParseException e) {
                // A name whose first part cannot be parsed is left on disk.
                e.printStackTrace();
            }


        }


    }



    //读取上传目录下的所有日志文本内容准备上传
    public static Map<String, Pair<String, String>> readAllFiles(List<LogFile> files){



        Map<String, List<LogFile>> map = new HashMap<>();
        for (LogFile file : files) {
            String appId = file.getAppId();
            if(map.containsKey(appId)){
                map.get(appId).add(file);
            }else{
                List<LogFile> list = new ArrayList<>();
                list.add(file);
                map.put(appId,list);
            }
        }

        Map<String,Pair<String,String>> result = new HashMap<>();
        Set<String> appIds = map.keySet();
        for (String appId : appIds) {
            List<LogFile> fs = map.get(appId);
            StringBuilder content = new StringBuilder();
            for (LogFile file : fs) {
                String s = readFileContent(file.getFile());
                content.append(s);
            }
            result.put(appId,new Pair<>(fs.get(0).getLangType(),content.toString()));
        }

        return result;
    }
    /**
     * Each line gets "\n" appended, so a file without a final newline gains one. On a read error
     * the text read so far is returned.
     */
    public static String readFileContent(File file){
        StringBuilder sb = new StringBuilder();

        try (BufferedReader fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String line;
            while ((line = fileReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }



    /**
     * A write failure is only printed, and the file still enters the result, possibly empty, which
     * uploadLogs then treats as nothing to send.
     */
    public static Map<String,Pair<String,File>> createTmpFiles(
            File externalFilesDir,
            Map<String, Pair<String, String>> readyMap
    ){
        Map<String,Pair<String,File>> result = new HashMap<>();
        Set<String> appIds = readyMap.keySet();
        for (String appId : appIds) {
            File file = new File(externalFilesDir, UUID.randomUUID().toString());

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(readyMap.get(appId).second.getBytes(StandardCharsets.UTF_8));
            }catch (IOException e){
                e.printStackTrace();
            }

            //构造新的 appId 对应的 临时文件
            result.put(appId,new Pair<>(readyMap.get(appId).first,file));
        }
        return result;
    }



    /**
     * Returns a mutable map so uploadLogs can add the mode and language. deviceId is the Android
     * secure ANDROID_ID setting, and userId is always empty.
     */
    public static Map<String, String> getUserInfo(Context context, String appId){
        Map<String,String> info = new HashMap<>();
        info.put("sdk","android");
        info.put("version","1.2.10.0");
        info.put("os","Android "+Build.VERSION.RELEASE);
        info.put("appId",appId);
        info.put("deviceId",Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        info.put("userId","");
        return info;
    }

    /**
     * onSuccess runs only when the response body is JSON whose "status" is "00000". Network
     * failure, any other status or a non-JSON body call onFail.
     */
    public static void uploadData(Map<String, String> info, File file, UploadCallback callback){
        HttpUtils.postFile(Constants.getUploadUrl(),info,file, HttpUtils.TEXT,new Callback(){

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                callback.onFail();

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseString = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if("00000".equals(jsonObject.getString("status"))){
                        callback.onSuccess();
                    }else {
                        callback.onFail();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFail();
                }
            }
        });
    }

    /**
     * uploadLogs uses these two callbacks to decide which files to delete after each upload.
     */
    public interface UploadCallback{
        void onSuccess();
        void onFail();
    }



}
