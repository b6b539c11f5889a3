/*
 * Actions the shared game code can ask the host platform to perform: links, toasts, alert dialogs
 * and score screens.
 */
package com.miterix.alienattack;

public interface ActionResolver {
	public void openUri(String uri);
	public void showToast(CharSequence string, int duration);
	public void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonText);
	public void showMyList();
	public void showActivity(int score);
}
