/* Stand-in for the native libraries of Baidu's TTS SDK (gnustl_shared, bd_etts, bdtts) that
 * EldevikSpeaker loads: build.sh compiles this empty file into lib<name>.so for each of them. */
