package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by any
 * registry here): why an initialisation failed. The stand-in's initialisation never fails, so
 * there is no value; the type exists for the failure callbacks the project implements.
 */
public enum YouTubeInitializationResult {
}
