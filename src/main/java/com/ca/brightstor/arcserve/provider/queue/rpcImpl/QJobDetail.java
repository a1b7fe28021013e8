package com.ca.brightstor.arcserve.provider.queue.rpcImpl;

/**
 * The detail part of a queue job item (QJobItem) as the native side of the
 * Windows backup server attaches it. No member of it is read on the Java side.
 */
public class QJobDetail {
}
