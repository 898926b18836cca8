/*
 * Reads a whole text file as UTF-8 and returns its lines joined together with every line break
 * dropped, closing the stream in a finally block whether the read succeeds or fails.
 */
package app.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件文本读取器
 *
 * 功能：
 * 1. 读取文件的文本内容（各行直接拼接，不保留换行符）
 * 2. 自动管理资源关闭
 */
public class FileTextReader {

    /**
     * 读取本地文件的文本内容并返回
     * @param filePath 文件所在目录路径
     * @param fileName 文件名
     * @return 文件内容字符串；文件不存在返回 null，读取出错时返回已读取的部分
     */
    public static String readFileContent(String filePath, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            // 拼接完整文件路径
            File file = new File(filePath, fileName);
            // A missing file gives null, but an existing directory passes this test and then fails
            // to open, so that case returns an empty string instead.
            if (!file.exists()) {
                return null;
            }

            // 使用BufferedReader读取文本（UTF-8编码）
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            // readLine strips the line terminators, so the lines "ab" and "cd" come back as
            // "abcd".
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error, the lines appended so far are returned, and the caller cannot tell
            // this from a complete read.
            return stringBuilder.toString();
        } finally {
            // 确保reader关闭，避免资源泄漏
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {

                }
            }
        }
        return stringBuilder.toString();
    }
}
