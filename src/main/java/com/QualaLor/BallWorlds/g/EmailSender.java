/*
 * Builds a send-multiple e-mail intent with one recipient, a subject, a body and optional file
 * attachments. It opens the intent through a chooser and shows a short toast when no app can
 * handle it. sendEmail is the case with no attachments.
 */
package com.QualaLor.BallWorlds.g;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmailSender {
			
	public static void sendEmail(Context context, String address, String subject, String text) {
		sendEmailWithAttachments(context, address, subject, text, null);
	}

	public static void sendEmailWithAttachments(Context context, String address, String subject, String text, List<String> attachmentsList) {
		// SEND_MULTIPLE is used even without attachments, so both paths share one intent setup.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{address});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, text);
		
		// Each path becomes a file URI. An empty list still adds an empty EXTRA_STREAM, while null
		// adds none.
		if (attachmentsList != null) {
			ArrayList<Uri> list = new ArrayList<Uri>();
			Iterator<String> it = attachmentsList.iterator();
			while (it.hasNext()) {
				String attachmentPath = it.next();
				File file = new File(attachmentPath);
				Uri uri = Uri.fromFile(file);
				list.add(uri);
			}
			emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
		}
		
		try {
			context.startActivity(Intent.createChooser(emailIntent, "Sending Email..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, "Не найдено EMail клиента.", Toast.LENGTH_SHORT).show();
		}
	}
}
