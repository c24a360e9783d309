// Stand-in for the native obfuscator's @Native marker: it only marks methods for that build and does nothing here.
package cn.muyang.nativeobfuscator;

public @interface Native {
}
