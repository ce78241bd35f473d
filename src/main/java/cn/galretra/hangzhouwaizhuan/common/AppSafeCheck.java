/*
 * Static device checks that report root access and emulator signs, each returning true on the
 * first hit found. Root is detected either by an su binary in common system directories or by
 * non-empty output from running which su through executeCommand. Emulator detection looks for
 * known emulator files, or compares Build properties with the generic values they report on an
 * emulator. Every positive result is logged before it is returned.
 */
package cn.galretra.hangzhouwaizhuan.common;

import android.content.Context;
import android.os.Build;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class AppSafeCheck {

    private static String[] known_files = {"/system/lib/libc_malloc_debug_qemu.so","/sys/qemu_trace", "/system/bin/qemu-props"};

    // check Root path
    public static boolean CheckRootPathSU()
    {
        // Each directory is joined with "su", e.g. "/system/xbin/" becomes "/system/xbin/su"; the
        // trailing slashes are required for that.
        String[] paths =
                {
                        "/system/bin/",
                        "/system/xbin/",
                        "/system/sbin/",
                        "/sbin/",
                        "/vendor/bin/",
                };

        try
        {
            for (int i = 0; i < paths.length; i++)
            {
                if ((new File(paths[i] + "su")).exists())
                {
                    Loger.i("AppSafeCheck","CheckRoot-CheckRootPathSU-true");
                    return true;
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return false;
    }

    //command:which su
    public static boolean checkRootWhichSU()
    {
        // which prints the binary's path only when su is on the search path, so any output line
        // means it was found. A null result, when the command could not start, counts as not
        // rooted.
        ArrayList<String> result = executeCommand(new String[]{"/system/xbin/which", "su"});

        if (result != null && !result.isEmpty())
        {
            Loger.i("AppSafeCheck","CheckRoot-checkRootWhichSU-true");
            return true;
        }

        return false;
    }

    /**
     * Returns null when the process cannot be started. Otherwise it returns the stdout lines read
     * before the stream ended or a read failed, and that list may be empty.
     */
    public static ArrayList<String> executeCommand(String[] command)
    {
        ArrayList<String> result = new ArrayList<>();

        Process process;
        try
        {
            process = Runtime.getRuntime().exec(command);
        }
        catch (Exception exception)
        {
            return null;
        }

        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        try
        {
            // Reads until end of stream; a read error keeps the lines gathered so far instead of
            // discarding them.
            while (true)
            {
                String line = reader.readLine();
                if (line == null)
                {
                    break;
                }

                result.add(line);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closes all three streams before destroying the process, so no pipe is left open;
            // each close is guarded separately so one failure does not skip the rest.
            try { writer.close(); } catch (Exception ignored) { }
            try { reader.close(); } catch (Exception ignored) { }
            try { process.getErrorStream().close(); } catch (Exception ignored) { }
            process.destroy();
            try
            {
                // Waits for the destroyed process to exit. If interrupted, it restores the
                // thread's interrupt flag instead of swallowing it.
                process.waitFor();
            }
            catch (InterruptedException ie)
            {
                Thread.currentThread().interrupt();
            }
        }

        return result;
    }
    public static Boolean CheckEmulatorFiles(){
        // Stops at the first listed path that exists.
        for(int i=0;i<known_files.length;i++){
            String file_name=known_files[i];
            File qemu_file=new File(file_name);
            if(qemu_file.exists()){
                Loger.i("AppSafeCheck","checkEmulator-CheckEmulatorFiles-true");
                return true;
            }
        }
        return false;
    }
    public static Boolean CheckEmulatorBuild(Context context){
        String BOARD=Build.BOARD;
        String BOOTLOADER = Build.BOOTLOADER;
        String BRAND = Build.BRAND;
        String DEVICE=Build.DEVICE;
        String HARDWARE = Build.HARDWARE;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;
        // 过滤是否为模拟器, 根据"Build.xxx"属性值
        if ("unknown".equals(BOARD)
                || "unknown".equals(BOOTLOADER)
                || "generic".equals(BRAND)
                || "generic".equals(DEVICE) || "sdk".equals(MODEL) || "sdk".equals(PRODUCT) || "goldfish".equals(HARDWARE)) {
            // Any single matching property is enough: e.g. a real device whose BOARD reads
            // "unknown" is also reported as an emulator.
            Loger.i("AppSafeCheck","checkEmulator-CheckEmulatorBuild-true");
            return true;
        }
        return false;
    }
}
