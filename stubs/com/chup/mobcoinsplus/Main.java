// Stand-in for the MobCoinsPlus plug-in's main class, by which NDealer tells that MobCoinsPlus is installed.
package com.chup.mobcoinsplus;

public class Main {
}
