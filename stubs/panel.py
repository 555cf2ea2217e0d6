#!/usr/bin/env python3
"""Stand-in for the panel server (an activation server): takes device reports on 127.0.0.1:8480,
prints each one, and refuses every device with HTTP 403."""
import http.server


class Panel(http.server.BaseHTTPRequestHandler):
    def do_POST(self):
        report = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        print('panel: device report on', self.path, report.decode(), '-> refused', flush=True)
        body = b'{"error":"device refused"}'
        self.send_response(403)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


http.server.HTTPServer(('127.0.0.1', 8480), Panel).serve_forever()
