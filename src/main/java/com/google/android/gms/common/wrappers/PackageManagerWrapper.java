/*
 * Wraps a Context for package lookups through its PackageManager and decides whether the current
 * Binder caller is an instant app.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageManagerWrapper
{
    public final Context zza;
    
    /**
     * Flags come before the package name, reversing PackageManager's own argument order;
     * getPackageInfo below does the same.
     */
    public final ApplicationInfo getApplicationInfo(final int n, final String s) throws PackageManager.NameNotFoundException {
        return this.zza.getPackageManager().getApplicationInfo(s, n);
    }
    
    public final PackageInfo getPackageInfo(final int n, final String s) throws PackageManager.NameNotFoundException {
        return this.zza.getPackageManager().getPackageInfo(s, n);
    }
    
    public final boolean isCallerInstantApp() {
        // A call from this process's own UID is judged by the local context rather than by a UID
        // lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(this.zza);
        }
        // Checking another package for instant status needs API 26; below that, or when the UID
        // has no name, the result is false.
        if (PlatformVersion.isAtLeastO()) {
            final String nameForUid = this.zza.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.zza.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
    
    public PackageManagerWrapper(final Context context) {
        this.zza = context;
    }
}
