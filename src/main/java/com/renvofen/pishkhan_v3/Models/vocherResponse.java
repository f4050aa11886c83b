package com.renvofen.pishkhan_v3.Models;

/**
 * Result of TopupVocher; nothing reads its members.
 */
public class vocherResponse {
}
